package com.welrovik.module_chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_chat.fragment.MessageListFragment;
import com.welrovik.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.route.ChatRoutes;
import res.R;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    @Test
    public void aMessageShowsItsConversationUnreadUntilOpened() {
        MainActivity main = AppTestSupport.signIn("amy", "secret1", true, 100);
        main.binding.bottomNavigation.setSelectedItemId(R.id.main_tab_chat);
        AppTestSupport.settle();
        NIMClient.as("im_u1001").getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(NIMClient.currentAccount(), SessionTypeEnum.P2P, "Hello there"), false);
        AppTestSupport.settle();
        MessageListFragment list = (MessageListFragment) main.getSupportFragmentManager().findFragmentByTag(ChatRoutes.CHAT_LIST_FRAGMENT_PATH);
        View row = list.binding.messageList.getLayoutManager().findViewByPosition(0);
        assertEquals("Ava", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Hello there", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unreadNum)).getText().toString());

        row.performClick();
        SocialContactActivity chat = AppTestSupport.next();
        assertEquals("Ava", chat.titleBarBinding.tvNickname.getText().toString());
        chat.finish();
        AppTestSupport.settle();
        row = list.binding.messageList.getLayoutManager().findViewByPosition(0);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_unreadNum).getVisibility());
    }
}
