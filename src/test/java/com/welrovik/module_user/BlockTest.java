/*
 * Blocks the first Hot user from their profile, then unblocks them from the blocked list reached
 * through settings. listed scans only what the Hot adapter currently holds. After the block, "Ava"
 * must already be gone from it. After the unblock, Hot must be refreshed and settled before "Ava"
 * shows again. The hot fragment is looked up once and reused across both halves.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.shown;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_user.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import com.welrovik.module_common.dialog.CommonDialogFragment;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.activity.MyBlockedListActivity;
import com.welrovik.module_user.activity.SettingActivity;
import com.welrovik.module_user.activity.UserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.UserInfo;
import app.route.HomeRoutes;
import res.R;

/** Block from the profile, settings, the blocked list and unblock. */
@RunWith(RobolectricTestRunner.class)
public class BlockTest {

    /**
     * Linear scan by exact name; name.equals skips entries whose name is null instead of throwing.
     */
    static boolean listed(HotFragment hot, String name) {
        for (UserInfo u : hot.hotAdapter.getData()) if (name.equals(u.getName())) return true;
        return false;
    }

    @Test
    public void blockDropsTheUserFromHotAndTheBlockedListUnblocksThem() {
        MainActivity main = signIn("mia", "secret1", false, 0);
        HotFragment hot = (HotFragment) main.getSupportFragmentManager().findFragmentByTag(HomeRoutes.HOME_HOT_FRAGMENT_PATH);
        // Opens the profile at row 0 of Hot, which the later checks expect to be Ava.
        UserDetailActivity detail = UserDetailTest.openFromHot(main, 0);
        // The right action-bar button opens the more popup holding the block entry; its confirm
        // dialog must then be accepted before the toast and the finish.
        tap(detail.actionBar().getRightImgBtn());
        tap(detail.binding.morePopupBinding.blockText);
        CommonDialogFragment confirm = shown(detail.getSupportFragmentManager(), CommonDialogFragment.class);
        tap(confirm.binding.btnConfirm);
        assertEquals("Blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(listed(hot, "Ava"));

        tap(mineTab(main).binding.llMineSetting);
        SettingActivity settings = next();
        // The settings title must end with " V1.0", the same version the about page shows.
        assertTrue(settings.binding.appNameText.getText().toString().endsWith(" V1.0"));
        tap(settings.findViewById(R.id.tv_block_list));
        MyBlockedListActivity blocked = next();
        View ava = row(blocked.binding.blockList, 0);
        assertEquals("Ava", ((TextView) ava.findViewById(R.id.tv_block_nickname)).getText().toString());
        tap(ava.findViewById(R.id.tv_unblock));
        // Unblocking removes the row from the adapter at once, without a reload.
        assertEquals(0, blocked.blockListAdapter.getData().size());
        // autoRefresh plus settle make Hot reload; without them, the adapter would still hold the
        // list without Ava.
        hot.binding.smartRefreshLayout.autoRefresh();
        com.welrovik.module_base.AppTestSupport.settle();
        assertTrue(listed(hot, "Ava"));
    }
}
