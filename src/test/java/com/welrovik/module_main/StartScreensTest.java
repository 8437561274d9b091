/*
 * Covers how the app starts and where routing sends the user. launch builds SplashActivity with
 * the given intent, which may be null, and returns the next screen it opened. Each test either
 * begins with no session, which lands on sign-in, or calls signIn first to leave a saved session.
 * The routing tests navigate through ARouter with the application context. Paths needing a login,
 * the sign-in path itself and an overwritten access token must all end on SignInActivity with the
 * session invalid, while an unregistered path shows the version toast.
 */
package com.welrovik.module_main;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.started;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_main.activity.SplashActivity;
import com.welrovik.module_user.activity.LoginAccountActivity;
import com.welrovik.module_user.activity.RegisterStep1Activity;
import com.welrovik.module_user.activity.SignInActivity;

import java.util.ArrayList;

import app.core.AppPreferences;
import app.core.SessionManager;
import app.route.HomeRoutes;
import app.route.UserRoutes;
import res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Launcher, main screen, sign-in screen, the routing guard, pretreatment, fallback and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * setup drives the splash through create, start and resume; the splash must start exactly the
     * screen that next returns, and the cast in each caller fails if it is the wrong class.
     */
    private static Activity launch(Intent extras) {
        Robolectric.buildActivity(SplashActivity.class, extras).setup();
        return next();
    }

    @Test
    public void newInstallLandsOnSignInWhoseButtonsLeadToLoginAndRegistration() {
        // With no signIn call there is no session, so the splash has to route to SignInActivity.
        SignInActivity signIn = (SignInActivity) launch(null);
        tap(signIn.binding.accountButton);
        assertTrue(next() instanceof LoginAccountActivity);
        // The first tap leaves the sign-in screen in place, so both buttons are tried on the same
        // instance.
        tap(signIn.binding.registerButton);
        assertTrue(next() instanceof RegisterStep1Activity);
    }

    @Test
    public void savedSessionOpensTheMainScreenOnItsFirstTab() {
        // signIn here only leaves a saved session; its returned screen is ignored, and a fresh
        // launch is checked instead.
        signIn("alice", "secret1", false, 0);
        MainActivity main = (MainActivity) launch(null);
        assertEquals(0, main.currentTab);
        // The first tab must be selected, with currentTab 0, and the fragment in
        // fragment_container must be visible.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).isVisible());
    }

    @Test
    public void notificationTapOpensThatChatThroughTheMainScreen() {
        signIn("alice", "secret1", false, 0);
        ArrayList<IMMessage> notified = new ArrayList<>();
        // Mirrors a notification payload: one empty P2P message for session im_u1001 under the NIM
        // notify-content extra.
        notified.add(MessageBuilder.createEmptyMessage("im_u1001", SessionTypeEnum.P2P, 0));
        Intent tap = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notified);
        // The splash must go through MainActivity, which then starts the chat screen checked
        // below.
        assertTrue(launch(tap) instanceof MainActivity);
        Intent chat = started();
        assertEquals(SocialContactActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void tabTapShowsItsFragment() {
        MainActivity main = signIn("alice", "secret1", false, 0);
        tap(main.findViewById(R.id.main_tab_nearby));
        // Tab fragments are found by their route paths used as tags; after the nearby tab is
        // tapped, the hot fragment stays added but hidden.
        Fragment nearby = main.getSupportFragmentManager().findFragmentByTag(HomeRoutes.HOME_NEARBY_FRAGMENT_PATH);
        assertTrue(nearby.isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeRoutes.HOME_HOT_FRAGMENT_PATH).isVisible());
    }

    @Test
    public void loginRequiredRouteWithoutSessionTurnsToSignIn() {
        // isLogin true marks the route as needing a login; with no session beforehand, the
        // navigation must turn into SignInActivity.
        ARouter.getInstance().build(UserRoutes.USER_LOGIN_VIP_ACTIVITY_PATH).withBoolean("isLogin", true)
                .navigation(ApplicationProvider.getApplicationContext());
        assertTrue(next() instanceof SignInActivity);
    }

    @Test
    public void routeToSignInClearsTheSession() {
        signIn("alice", "secret1", false, 0);
        // Validity is checked first, so the later false can only come from the navigation to
        // sign-in.
        assertTrue(SessionManager.getInstance().isLoginValid());
        ARouter.getInstance().build(UserRoutes.USER_SIGN_IN_ACTIVITY_PATH).navigation(ApplicationProvider.getApplicationContext());
        assertTrue(next() instanceof SignInActivity);
        assertFalse(SessionManager.getInstance().isLoginValid());
    }

    @Test
    public void callWithAnExpiredSessionTurnsToSignIn() {
        MainActivity main = signIn("alice", "secret1", false, 0);
        // Overwrites the stored access token; the back press must then end on SignInActivity and
        // leave the session invalid.
        AppPreferences.getInstance().setAccessTokenData("expired");
        main.onBackPressed();
        assertTrue(next() instanceof SignInActivity);
        assertFalse(SessionManager.getInstance().isLoginValid());
    }

    @Test
    public void unknownRouteShowsTheVersionToast() {
        // Settles so the toast posted for an unregistered path is recorded before it is read.
        ARouter.getInstance().build("/nowhere/activity").navigation(ApplicationProvider.getApplicationContext());
        settle();
        assertEquals("Your version is too old, please update", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the count below covers only the second navigation.
        ShadowToast.reset();
        // "/debug/activity" must show no toast at all, unlike the unknown path above.
        ARouter.getInstance().build("/debug/activity").navigation(ApplicationProvider.getApplicationContext());
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
