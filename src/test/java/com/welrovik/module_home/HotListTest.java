/*
 * Checks the Hot tab against the backend's fixed users: the header's today strip, the region strip
 * and the grid. It also covers opening a profile from the grid, messaging after a greeting, and
 * paging that stops at an empty page.
 */
package com.welrovik.module_home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_home.fragment.HotFragment;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_user.activity.UserDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Hot tab's grid, today strip and region strip, as the backend holds them. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest {

    @Test
    public void hotTabShowsTheUsersTheBackendHoldsAndOpensAProfile() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = Home.hot(main);

        assertEquals(View.VISIBLE, hot.headerBinding.getRoot().getVisibility());
        assertEquals(List.of("Ava", "Mia", "Noah", "Lena"), Home.names(hot.headerBinding.rvToday, 0));
        assertEquals(List.of("All", "India", "United States", "Brazil"), Home.names(hot.binding.recyclerViewRegion, 0, res.R.id.tv_title));
        // Grid rows start at position 1 because position 0 holds the header, so row 3 below is
        // Noah.
        assertEquals(List.of("Ava", "Mia", "Noah", "Lena", "Sara", "Omar"), Home.names(hot.binding.rvHot, 1));

        AppTestSupport.tap(AppTestSupport.row(hot.binding.rvHot, 3));
        android.content.Intent profile = AppTestSupport.started();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        // Noah's id, u1003, is passed as userStringId.
        assertEquals("u1003", profile.getStringExtra("userStringId"));
    }

    @Test
    public void aGreetedUsersMessageButtonOpensTheChatShowingTheirState() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = Home.hot(main);
        // Row 2 is Mia; greeting her swaps her hi button for the message button.
        AppTestSupport.tap(AppTestSupport.row(hot.binding.rvHot, 2).findViewById(res.R.id.iv_hi)); // Mia
        // The greeting starts a chat screen. Taking it from the started queue here leaves next()
        // for the chat the message button opens.
        AppTestSupport.started(); // the greeting's chat
        AppTestSupport.tap(AppTestSupport.row(hot.binding.rvHot, 2).findViewById(res.R.id.iv_msg));
        SocialContactActivity chat = AppTestSupport.next();
        assertEquals("Mia", chat.titleBarBinding.tvNickname.getText().toString());
        // The chat's title bar shows Mia's name and the busy status text.
        assertEquals(main.getString(res.R.string.home_item_hot_busy), chat.titleBarBinding.tvStatus.getText().toString());
    }

    @Test
    public void loadMoreStopsAtAnEmptyPage() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        HotFragment hot = Home.hot(main);
        // Page 1 already holds all six users. Loading page 2 gets none, so the counter stops at 2
        // and the adapter still has six.
        hot.binding.smartRefreshLayout.autoLoadMore();
        AppTestSupport.settle();
        assertEquals(2, hot.page);
        assertEquals(6, hot.hotAdapter.getData().size());
    }
}
