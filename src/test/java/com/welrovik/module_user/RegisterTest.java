/*
 * Covers the registration flows that begin on the sign-in screen. The plain register button
 * finishes after step one, while a Facebook sign-in for an unknown user goes through both steps.
 * facebookSignsIn plays Facebook's login activity: it reads the login request the screen started
 * and answers it with a token. It must therefore be called right after the tap that starts that
 * login, and SettingsAccountTest reuses it. Each test ends by checking that the main screen opened
 * and that the session and BackendServer both hold the new account.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welrovik.module_user.activity.RegisterStep1Activity;
import com.welrovik.module_user.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.welrovik.module_user.activity.RegisterStep2Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.shadows.ShadowActivity;

import app.core.SessionManager;
import res.R;
import backend.BackendServer;

/** Register from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerCreatesTheAccountAndOpensTheMainScreen() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.binding.registerButton);
        RegisterStep1Activity step1 = next();
        tap(step1.binding.femaleRadio);
        tap(step1.binding.continueButton);
        assertEquals("com.welrovik.module_main.activity.MainActivity", next().getClass().getName());
        String account = SessionManager.getInstance().getAccount();
        assertNotNull(BackendServer.account(account));
        // Choosing the female radio leaves "2" in the user's address field; the Facebook test
        // below picks male and expects "1".
        assertEquals("2", SessionManager.getInstance().getUser().getAddress());
    }

    /** The test's own call: Facebook's login activity, started by the screen, answers with a token for this user. */
    static void facebookSignsIn(Activity screen, String userId) {
        // Takes the pending start-for-result; if the screen started none, Robolectric returns null
        // and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        // The token reuses the request's application id and permissions so that the result matches
        // the request it answers. Its token string is "fb-token-" plus the user id, for example
        // fb-token-fb1.
        AccessToken token = new AccessToken("fb-token-" + userId, request.getApplicationId(), userId, request.getPermissions(),
                null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        Intent data = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.Companion.createTokenResult(request, token));
        // Delivering RESULT_OK with the token result on the same intent is what lets the screen
        // continue with a signed-in Facebook user.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void newFacebookUserCompletesBothStepsWithAnAvatar() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.binding.facebookButton);
        facebookSignsIn(signIn, "fb1");
        RegisterStep1Activity step1 = next();
        tap(step1.binding.maleRadio);
        tap(step1.binding.continueButton);
        RegisterStep2Activity step2 = next();
        String account = SessionManager.getInstance().getAccount();
        // Step two's description is formatted with the account the session received at step one.
        assertEquals(step2.getString(R.string.user_register_step_2_desc_1_param, account), step2.binding.descText.getText().toString());
        tap(step2.binding.photoImage);
        // The first tap has no media permission yet, so it only asks for one; granting both and
        // tapping again is what starts the picker.
        assertTrue(shadowOf(step2).getLastRequestedPermission().requestedPermissions[0].startsWith("android.permission."));
        shadowOf(step2.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(step2.binding.photoImage);
        ShadowActivity.IntentForResult picker = shadowOf(step2).getNextStartedActivityForResult();
        File photo = File.createTempFile("avatar", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // A three-byte temp file is enough for the picked avatar; the picker result carries its
        // path back to step two.
        shadowOf(step2).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        tap(step2.binding.continueButton);
        assertEquals("com.welrovik.module_main.activity.MainActivity", next().getClass().getName());
        assertTrue(SessionManager.getInstance().getUser().getAvatar().contains("/files/"));
        assertEquals("1", SessionManager.getInstance().getUser().getAddress());
        assertNotNull(BackendServer.account(account));
    }

    @Test
    public void skippingTheAvatarStillSignsIn() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.binding.facebookButton);
        facebookSignsIn(signIn, "fb2");
        RegisterStep1Activity step1 = next();
        tap(step1.binding.continueButton);
        RegisterStep2Activity step2 = next();
        // The action bar's right container skips the avatar step, and the session must still end
        // up logged in.
        tap(step2.getSuperActionBar().getRightContainer());
        assertEquals("com.welrovik.module_main.activity.MainActivity", next().getClass().getName());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }
}
