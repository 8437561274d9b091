package com.welrovik.module_chat;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_chat.activity.SocialContactActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import res.R;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static final String AVA = "im_u1001";

    static SocialContactActivity openChat(boolean vip, int diamonds) {
        android.app.Activity main = AppTestSupport.signIn("amy", "secret1", vip, diamonds);
        SocialContactActivity.startWithUserId(main, AVA);
        return AppTestSupport.next();
    }

    static List<RecentContact> avaInbox() {
        return NIMClient.as(AVA).getService(MsgService.class).queryRecentContactsBlock();
    }

    @Test
    public void aTextSentReachesThePeer() {
        SocialContactActivity chat = openChat(true, 0);
        chat.binding.etInput.setText("Hi Ava ");
        chat.binding.etInput.setSelection(7);
        chat.binding.ivEmoji.performClick();
        AppTestSupport.settle();
        RecyclerView page = chat.binding.vp2Expression.findViewById(R.id.rv_expression);
        page.getChildAt(0).performClick();
        chat.binding.flSend.performClick();
        AppTestSupport.settle();
        assertEquals("Hi Ava \uD83D\uDE01", avaInbox().get(0).getContent());
        assertEquals(1, chat.msgAdapter.getItemCount());
    }
}
