/*
 * Opens greet-all by tapping the today item in the Hot header and checks which dialog appears. A
 * VIP viewer gets SayHiDialogFragment, which sends one message to each of today's users and
 * closes; a second tap the same day shows only the already-used toast. A non-VIP viewer gets
 * ExposureDialogFragment, whose button opens the VIP page without greeting anyone.
 */
package com.welrovik.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_home.dialog.ExposureDialogFragment;
import com.welrovik.module_home.dialog.SayHiDialogFragment;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Greet all of today's users from the Hot header, once a day, for a viewer whose status allows it. */
@RunWith(RobolectricTestRunner.class)
public class GreetAllTest {

    /**
     * It returns the newest child fragment of Hot after the tap, or null when nothing was shown,
     * so callers can cast it to whichever dialog they expect.
     */
    static Object openGreetAll(HotFragment hot) {
        AppTestSupport.tap(hot.headerBinding.itemTodayBinding.getRoot());
        List<?> shown = hot.getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    @Test
    public void greetAllSendsToEachOfTodaysUsersOnce() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", true, 0);
        HotFragment hot = Home.hot(main);
        SayHiDialogFragment dialog = (SayHiDialogFragment) openGreetAll(hot);
        dialog.binding.etContent.setText("Hello there");
        // The counter shows typed length over the limit: Hello there is 11 characters of 50.
        assertEquals("11/50", dialog.binding.tvNumber.getText().toString());
        AppTestSupport.tap(dialog.binding.btnSubmit);

        // The backend records the four users of today's strip in order, once each.
        assertEquals(List.of("u1001", "u1002", "u1003", "u1004"), BackendServer.greeted("ann"));
        for (String id : List.of("u1001", "u1002", "u1003", "u1004")) assertEquals("Hello there", Home.lastMessageTo(id));
        // The dialog dismisses itself after sending, leaving no child fragment.
        assertTrue(hot.getChildFragmentManager().getFragments().isEmpty());

        // The second tap on the same day adds no dialog, only the toast.
        assertEquals(null, openGreetAll(hot));
        assertEquals(main.getString(res.R.string.home_hot_say_hello_already_used_prompt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutVipTheExposureDialogLeadsToTheVipPage() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        ExposureDialogFragment dialog = (ExposureDialogFragment) openGreetAll(Home.hot(main));
        AppTestSupport.tap(dialog.binding.btnGo);

        assertEquals(VipActivity.class.getName(), AppTestSupport.startedScreen());
        // The go button opens the VIP page, and nobody is greeted.
        assertTrue(BackendServer.greeted("ann").isEmpty());
    }
}
