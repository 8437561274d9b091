/*
 * Logs in from SignInActivity's account button through LoginAccountActivity. openLogin builds a
 * fresh sign-in screen and returns the login screen it opens. login fills both fields, taps login
 * and returns whatever screen that started, which is null when the attempt is refused. A right
 * password must save the session for the account and leave the NIM client logged in. Wrong or
 * empty input must give the matching toast and leave no session. A cancelled Google sign-in result
 * must show the Google failure text.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.welrovik.module_user.activity.LoginAccountActivity;
import com.welrovik.module_user.activity.SignInActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.core.SessionManager;
import res.R;
import backend.BackendServer;

/** Log in with account and password from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginAccountActivity openLogin() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.binding.accountButton);
        return next();
    }

    /**
     * The same screen is reused for several attempts; a null result means no screen was started,
     * which the refusal test relies on.
     */
    private Activity login(LoginAccountActivity screen, String account, String password) {
        screen.binding.accountNumberInput.setText(account);
        screen.binding.passwordInput.setText(password);
        tap(screen.binding.loginButton);
        return next();
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithTheSessionSaved() {
        // The account exists only in the backend; nothing is saved locally until the login
        // succeeds.
        BackendServer.createAccount("alice", "secret1", false, 0);
        Activity main = login(openLogin(), "alice", "secret1");
        assertNotNull(main);
        assertEquals("com.welrovik.module_main.activity.MainActivity", main.getClass().getName());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("alice", SessionManager.getInstance().getAccount());
        // The NIM client must also report LOGINED, so the chat login is part of a successful
        // login.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void wrongPasswordOrEmptyFieldsAreRefused() {
        BackendServer.createAccount("alice", "secret1", false, 0);
        LoginAccountActivity screen = openLogin();
        // A wrong password gets the generic failure prompt, while each empty field below gets its
        // own prompt.
        assertNull(login(screen, "alice", "wrong99"));
        assertEquals(screen.getString(R.string.user_login_account_prompt_login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(login(screen, "", "secret1"));
        assertEquals(screen.getString(R.string.user_login_account_prompt_account), ShadowToast.getTextOfLatestToast());
        assertNull(login(screen, "alice", ""));
        assertEquals(screen.getString(R.string.user_login_account_prompt_password), ShadowToast.getTextOfLatestToast());
        assertTrue(!SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void cancelledGoogleSignInShowsTheFailure() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.binding.googleButton);
        // The Google button starts an activity for a result; answering it with RESULT_CANCELED and
        // no data must show the failure toast.
        ShadowActivity.IntentForResult started = shadowOf(signIn).getNextStartedActivityForResult();
        shadowOf(signIn).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(signIn.getString(R.string.user_sign_in_auth_failure_google), ShadowToast.getTextOfLatestToast());
    }
}
