package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_user.SettingsAccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welrovik.module_user.activity.RegisterStep1Activity;
import com.welrovik.module_user.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.SessionManager;
import backend.BackendServer;

/** J25/J26: register from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerCreatesTheAccountAndOpensTheMainScreen() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.binding.registerButton);
        RegisterStep1Activity step1 = next();
        step1.binding.femaleRadio.performClick();
        tap(step1.binding.continueButton);
        assertEquals("com.welrovik.module_main.activity.MainActivity", next().getClass().getName());
        String account = SessionManager.getInstance().getPhone();
        assertNotNull(BackendServer.account(account));
        assertEquals("2", SessionManager.getInstance().getUser().getAddress());
    }
}
