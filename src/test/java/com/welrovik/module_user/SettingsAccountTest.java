/*
 * Exercises the account actions reached from settings: switching account, changing the password,
 * the password rules, and linking or unlinking Facebook. settings() signs alice in first, since
 * every screen here works on a session. signInAndLoginScreens consumes the two screens that a
 * logout opens. The Facebook tests reuse RegisterTest.facebookSignsIn and call settle() after it,
 * so that the link result reaches the screen before they check it.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.welrovik.module_user.activity.AccountSecurityActivity;
import com.welrovik.module_user.activity.LoginAccountActivity;
import com.welrovik.module_user.activity.SetPasswordActivity;
import com.welrovik.module_user.activity.SettingActivity;
import com.welrovik.module_user.activity.SignInActivity;
import com.welrovik.module_user.dialog.SwitchUserDialog;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.SessionManager;
import res.R;

/** Log out, set or change the password: from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccountTest {

    /** Logging out opens the sign-in and the login screens (two navigations, in either order); returns the login screen. */
    private static LoginAccountActivity signInAndLoginScreens() {
        // Both screens are taken before checking because their order is not fixed; if neither is a
        // LoginAccountActivity, the cast throws.
        Activity a = next(), b = next();
        assertTrue(a instanceof SignInActivity || b instanceof SignInActivity);
        return (LoginAccountActivity) (a instanceof LoginAccountActivity ? a : b);
    }

    private SettingActivity settings() {
        signIn("alice", "secret1", false, 0);
        // Built directly rather than reached through the Mine tab, so no other screen is open
        // beneath it.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void switchAccountLogsOutToTheSignInScreen() {
        SettingActivity settings = settings();
        tap(settings.binding.switchText);
        SwitchUserDialog dialog = (SwitchUserDialog) settings.getSupportFragmentManager().findFragmentByTag("switchUserDialog");
        tap(dialog.binding.tvSwitch);
        signInAndLoginScreens();
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // Switching signs out the NIM client as well as the app session.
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
        // Saving the new password logs out to the same pair of screens; logging back in with
        // secret2 then shows the backend now holds it.
        LoginAccountActivity login = signInAndLoginScreens();
        login.binding.accountNumberInput.setText("alice");
        login.binding.passwordInput.setText("secret2");
        tap(login.binding.loginButton);
        assertEquals("com.welrovik.module_main.activity.MainActivity", next().getClass().getName());
    }

    @Test
    public void passwordRulesAndAWrongCurrentPasswordAreRefused() {
        settings();
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // Each case is the new password, its repeat, and the name of the string resource expected
        // in the toast. Null means the local rules passed, so the backend's "wrong password"
        // answer is expected. Lengths 5 and 16 both break the rule, while secret2, at 7
        // characters, passes.
        String[][] cases = {{"12345", "12345", "hint_follow_rule"}, {"1234567890123456", "1234567890123456", "hint_follow_rule"},
                {"secret2", "secret3", "hint_not_the_same_password"}, {"secret2", "secret2", null}};
        // The current password stays wrong for every case, so even the case that passes the local
        // checks is refused and the user stays signed in.
        screen.binding.currentPasswordEdit.setText("wrong99");
        for (String[] c : cases) {
            screen.binding.newPasswordEdit.setText(c[0]);
            screen.binding.againPasswordEdit.setText(c[1]);
            tap(screen.getSuperActionBar().getRightTxtBtn());
            // Resource names become ids at run time through getIdentifier; for example,
            // hint_follow_rule resolves to its string in the screen's package.
            String expected = c[2] == null ? "wrong password" : screen.getString(screen.getResources().getIdentifier(c[2], "string", screen.getPackageName()));
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertFalse(screen.isFinishing());
    }

    private AccountSecurityActivity linkFacebook(String userId) {
        SettingActivity settings = settings();
        tap(settings.binding.accountText);
        AccountSecurityActivity security = next();
        // The account starts unlinked, which the Link label shows.
        assertEquals(security.getString(R.string.user_Link), security.binding.linkFacebook.getText().toString());
        tap(security.binding.linkFacebook);
        RegisterTest.facebookSignsIn(security, userId);
        // settle() lets the link request finish before callers read the toast or the button state.
        settle();
        return security;
    }

    @Test
    public void linkedFacebookIsRecordedAndSignsIn() {
        AccountSecurityActivity security = linkFacebook("fb7");
        assertEquals(security.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        // A fresh screen has to load the link state by itself, so its selected Facebook button
        // shows that the link was stored.
        AccountSecurityActivity reopened = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        assertTrue(reopened.binding.linkFacebook.isSelected());
        assertEquals(reopened.getString(R.string.user_Unlink), reopened.binding.linkFacebook.getText().toString());
        assertFalse(reopened.binding.linkGoogle.isSelected());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.binding.facebookButton);
        RegisterTest.facebookSignsIn(signIn, "fb7");
        assertEquals("com.welrovik.module_main.activity.MainActivity", next().getClass().getName());
        // Signing in with the same Facebook id, fb7, now lands in alice's account.
        assertEquals("alice", SessionManager.getInstance().getAccount());
    }

    @Test
    public void unlinkFreesTheAccountAndAStaleUnlinkGetsTheHint() {
        AccountSecurityActivity security = linkFacebook("fb8");
        // This second screen loads while fb8 is still linked, so its button still offers unlink
        // after the first screen has unlinked.
        AccountSecurityActivity other = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        settle();
        tap(security.binding.linkFacebook);
        assertEquals(security.getString(R.string.unbind_success), ShadowToast.getTextOfLatestToast());
        assertFalse(security.binding.linkFacebook.isSelected());
        tap(other.binding.linkFacebook);
        // Its stale unlink is refused with the hint instead of succeeding a second time.
        assertEquals(other.getString(R.string.unbind_failed_hint), ShadowToast.getTextOfLatestToast());
    }
}
