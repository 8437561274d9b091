package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.startedScreen;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_user.MineTest.mineTab;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welrovik.module_user.activity.UserDetailActivity;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_user.activity.VisitorsActivity;
import com.welrovik.module_user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import res.R;

/** Who visited my profile; only a VIP opens a visitor's profile, others get the VIP page. */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {

    static VisitorsActivity visitors(String login, boolean vip) {
        MineFragment mine = mineTab(signIn(login, "secret1", vip, 0));
        BackendServer.visit("u1003", login);
        tap(mine.binding.llMineVisitorsCard);
        VisitorsActivity screen = next();
        assertEquals("Noah", ((TextView) row(screen.binding.rvVisitor, 0).findViewById(R.id.tv_nickname)).getText().toString());
        return screen;
    }

    @Test
    public void withoutVipAVisitorTapOpensTheVipPage() {
        tap(row(visitors("mia", false).binding.rvVisitor, 0));
        assertEquals(VipActivity.class.getName(), startedScreen());
    }

    @Test
    public void withVipAVisitorTapOpensTheirProfile() {
        tap(row(visitors("mia", true).binding.rvVisitor, 0));
        assertEquals(UserDetailActivity.class.getName(), startedScreen());
    }
}
