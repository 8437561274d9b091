package com.welrovik.module_chat;

import static com.welrovik.module_base.AppTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.badge.BadgeDrawable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_chat.activity.TeamMsgActivity;
import com.welrovik.module_chat.dialog.DeleteContactDialogFragment;
import com.welrovik.module_chat.fragment.MessageListFragment;
import com.welrovik.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import app.route.ChatRoutes;
import res.R;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    @Test
    public void aMessageShowsItsConversationUnreadUntilOpened() {
        MainActivity main = AppTestSupport.signIn("amy", "secret1", true, 100);
        AppTestSupport.tap(main.binding.bottomNavigation.findViewById(R.id.main_tab_chat));
        AppTestSupport.settle();
        NIMClient.as("im_u1001").getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "Hello there"), false);
        AppTestSupport.settle();
        MessageListFragment list = (MessageListFragment) main.getSupportFragmentManager().findFragmentByTag(ChatRoutes.CHAT_LIST_FRAGMENT_PATH);
        View row = list.binding.messageList.getLayoutManager().findViewByPosition(0);
        assertEquals("Ava", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Hello there", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unreadNum)).getText().toString());
        BadgeDrawable badge = main.binding.bottomNavigation.getBadge(R.id.main_tab_chat);
        assertTrue(badge.isVisible());
        assertEquals(1, badge.getNumber());

        AppTestSupport.tap(row);
        SocialContactActivity chat = AppTestSupport.next();
        assertEquals("Ava", chat.titleBarBinding.tvNickname.getText().toString());
        chat.finish();
        AppTestSupport.settle();
        row = list.binding.messageList.getLayoutManager().findViewByPosition(0);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_unreadNum).getVisibility());
        assertFalse(badge.isVisible());
    }

    @Test
    public void overNinetyNineUnreadShowAsNinetyNinePlusAndAConfirmedLongPressDeletes() {
        MainActivity main = AppTestSupport.signIn("amy", "secret1", true, 100);
        for (int i = 0; i < 100; i++) {
            NIMClient.as("im_u1002").getService(MsgService.class).sendMessage(
                    MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "Ping " + i), false);
        }
        AppTestSupport.tap(main.binding.bottomNavigation.findViewById(R.id.main_tab_chat));
        AppTestSupport.settle();
        MessageListFragment list = (MessageListFragment) main.getSupportFragmentManager().findFragmentByTag(ChatRoutes.CHAT_LIST_FRAGMENT_PATH);
        View row = list.binding.messageList.getLayoutManager().findViewByPosition(0);
        assertEquals("99+", ((TextView) row.findViewById(R.id.tv_unreadNum)).getText().toString());
        row.performLongClick();
        AppTestSupport.settle();
        DeleteContactDialogFragment dialog = shown(list.getChildFragmentManager(), DeleteContactDialogFragment.class);
        AppTestSupport.tap(dialog.binding.confirm);
        AppTestSupport.settle();
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Test
    public void teamMessagesOpenFromTheListAndPageOlderOnEachPull() {
        for (int i = 1; i <= 11; i++) {
            BackendServer.postTeamMessage("Notice " + i, "Text " + i);
        }
        MainActivity main = AppTestSupport.signIn("amy", "secret1", false, 0);
        AppTestSupport.tap(main.binding.bottomNavigation.findViewById(R.id.main_tab_chat));
        AppTestSupport.settle();
        AppTestSupport.tap(main.findViewById(R.id.iv_unreadSysMsg));
        TeamMsgActivity team = AppTestSupport.next();
        assertEquals("Welrovik team", team.getTitleBar().getMiddleTitle().getText().toString());
        assertEquals(10, team.adapter.getItemCount());
        assertEquals("Notice 11", team.adapter.getItem(0).title);
        for (int pull = 0; pull < 2; pull++) {
            team.binding.smartRefreshLayout.autoRefresh();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            AppTestSupport.settle();
        }
        assertEquals(12, team.adapter.getItemCount());
        assertEquals("Welcome", team.adapter.getItem(11).title);
    }
}
