/*
 * Greets users from the Hot grid for a non-VIP viewer. One tap records the greeting, sends the
 * default text and swaps the hi button for the message button. After five greetings the VIP
 * intercept dialog shows instead, and its cancel button still leads to the VIP page.
 */
package com.welrovik.module_home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_common.dialog.VipInterceptDialog;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Say hi to one user from the Hot grid; past the daily quota the VIP intercept shows. */
@RunWith(RobolectricTestRunner.class)
public class SayHiTest {

    static void sayHi(HotFragment hot, int position) {
        // Grid positions start at 1, since 0 is the header.
        AppTestSupport.tap(AppTestSupport.row(hot.binding.rvHot, position).findViewById(res.R.id.iv_hi));
    }

    @Test
    public void sayHiIsRecordedAndSendsTheGreeting() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = Home.hot(main);
        sayHi(hot, 1);

        assertEquals(main.getString(res.R.string.home_say_hi_success_prompt), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("u1001"), BackendServer.greeted("ann"));
        View row = AppTestSupport.row(hot.binding.rvHot, 1);
        assertEquals(View.GONE, row.findViewById(res.R.id.iv_hi).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(res.R.id.iv_msg).getVisibility());
        assertEquals(main.getString(res.R.string.home_dialog_say_hi_content_default), Home.lastMessageTo("u1001"));
    }

    @Test
    public void pastTheQuotaTheVipInterceptShowsAndLeadsToTheVipPage() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = Home.hot(main);
        // Six taps on positions 1 to 6: the first five are recorded and the sixth is stopped by
        // the daily quota of five.
        for (int i = 1; i <= 6; i++) sayHi(hot, i);

        assertEquals(5, BackendServer.greeted("ann").size());
        VipInterceptDialog dialog = (VipInterceptDialog) hot.getChildFragmentManager().findFragmentByTag("vipInterceptDialog");
        assertEquals(main.getString(res.R.string.five_say_hello_to_recharge), dialog.binding.tvHint.getText().toString());
        // The refused sixth user keeps a visible hi button, since no greeting went out.
        assertEquals(View.VISIBLE, AppTestSupport.row(hot.binding.rvHot, 6).findViewById(res.R.id.iv_hi).getVisibility());
        // Even tvCancel leads on to the VIP page rather than just closing the dialog.
        AppTestSupport.tap(dialog.binding.tvCancel);
        assertEquals(VipActivity.class.getName(), AppTestSupport.startedScreen());
    }
}
