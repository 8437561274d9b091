package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.welrovik.module_user.activity.AccountSecurityActivity;
import com.welrovik.module_user.activity.LoginAccountActivity;
import com.welrovik.module_user.activity.SetPasswordActivity;
import com.welrovik.module_user.activity.SettingActivity;
import com.welrovik.module_user.activity.SignInActivity;
import com.welrovik.module_user.databinding.UserPopSwitchAccountBinding;
import com.welrovik.module_user.dialog.SwitchUserDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.SessionManager;
import res.R;

/** J36 log out, J40 set or change the password: from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
    }

    private SettingActivity settings() {
        signIn("alice", "secret1", false, 0);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void switchAccountLogsOutToTheSignInScreen() {
        SettingActivity settings = settings();
        tap(settings.binding.switchText);
        settle();
        SwitchUserDialog dialog = (SwitchUserDialog) settings.getSupportFragmentManager().findFragmentByTag("switchUserDialog");
        tap(dialog.binding.tvSwitch);
        assertTrue(next() instanceof SignInActivity);
        assertTrue(next() instanceof LoginAccountActivity);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void changedPasswordIsTheOneTheBackendAccepts() {
        SettingActivity settings = settings();
        tap(settings.binding.accountText);
        AccountSecurityActivity security = next();
        tap(security.binding.modifyPasswordLayout);
        SetPasswordActivity screen = next();
        screen.binding.currentPasswordEdit.setText("secret1");
        screen.binding.newPasswordEdit.setText("secret2");
        screen.binding.againPasswordEdit.setText("secret2");
        tap(screen.getSuperActionBar().getRightTxtBtn());
        assertTrue(next() instanceof SignInActivity);
        LoginAccountActivity login = next();
        login.binding.accountNumberInput.setText("alice");
        login.binding.passwordInput.setText("secret2");
        tap(login.binding.loginButton);
        assertEquals("com.welrovik.module_main.activity.MainActivity", next().getClass().getName());
    }
}
