/*
 * Checks that the Mine tab shows the signed-in account's nickname and VIP label, and that each
 * card opens its screen. mineTab is shared with the other tests in this package. It taps the Mine
 * tab and fetches the fragment by its route path as the tag, so it needs a MainActivity that is
 * already signed in.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.startedScreen;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.activity.EditInfoActivity;
import com.welrovik.module_user.activity.MyGiftActivity;
import com.welrovik.module_user.activity.SettingActivity;
import com.welrovik.module_user.activity.SystemNotificationActivity;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_user.activity.VisitorsActivity;
import com.welrovik.module_user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.UserInfo;
import app.route.UserRoutes;
import backend.BackendServer;

/** The Mine tab shows the signed-in account and leads to its screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /** Opens the Mine tab; returns its fragment. */
    static MineFragment mineTab(MainActivity main) {
        // The fragment is found by its route-path tag; a null result means the tap did not add it.
        tap(main.findViewById(res.R.id.main_tab_mine));
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(UserRoutes.USER_MINE_FRAGMENT_PATH);
    }

    @Test
    public void mineTabShowsTheAccountAndItsCardsOpenTheirScreens() {
        // signIn's third argument is true here and false for leo below, and the VIP label follows
        // it.
        MineFragment mine = mineTab(signIn("mia", "secret1", true, 0));
        // The expected nickname comes from the backend's stored profile, not a literal.
        assertEquals(UserInfo.parse(BackendServer.profileOf("mia").toString()).getName(), mine.binding.tvMineNickname.getText().toString());
        assertEquals(View.VISIBLE, mine.binding.ivMineVipLabel.getVisibility());
        tap(mine.binding.llMineSetting);
        // Each assertion reads the screen started by the tap just before it, so tap and check
        // alternate.
        assertEquals(SettingActivity.class.getName(), startedScreen());
        tap(mine.binding.llMineNickname);
        assertEquals(EditInfoActivity.class.getName(), startedScreen());
        tap(mine.binding.llMineVipCard);
        assertEquals(VipActivity.class.getName(), startedScreen());
        tap(mine.binding.llMineMyGiftCard);
        assertEquals(MyGiftActivity.class.getName(), startedScreen());
        tap(mine.binding.llMineVisitorsCard);
        assertEquals(VisitorsActivity.class.getName(), startedScreen());
        tap(mine.binding.llUnreadMsg);
        assertEquals(SystemNotificationActivity.class.getName(), startedScreen());
    }

    @Test
    public void vipLabelHiddenWithoutVip() {
        MineFragment mine = mineTab(signIn("leo", "secret1", false, 0));
        // The label must be GONE, not INVISIBLE.
        assertEquals(View.GONE, mine.binding.ivMineVipLabel.getVisibility());
    }
}
