/*
 * Walks the Nearby tab for a non-VIP viewer. Its list shows the backend's six users with a
 * distance. A BlockEvent for one id takes that row out, and each row's hi, message and video
 * buttons greet, open the chat or lead to the VIP page.
 */
package com.welrovik.module_home;

import static org.junit.Assert.assertEquals;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_home.fragment.NearbyFragment;
import com.welrovik.module_main.activity.MainActivity;

import com.google.gson.Gson;
import com.welrovik.module_chat.activity.SocialContactActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.model.UserInfo;
import backend.BackendServer;
import event.BlockEvent;

/** The Nearby tab lists the backend's users with their distance, drops a blocked one, and greets from its rows. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {

    @Test
    public void nearbyTabListsUsersDropsABlockedOneAndSaysHi() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        NearbyFragment nearby = Home.nearby(main);
        // Nearby has no header row, so its first user is at position 0, unlike Hot.
        assertEquals(List.of("Ava", "Mia", "Noah", "Lena", "Sara", "Omar"), Home.names(nearby.binding.recyclerView, 0));
        assertEquals("2km", ((android.widget.TextView) AppTestSupport.row(nearby.binding.recyclerView, 0).findViewById(res.R.id.tv_distance)).getText().toString());

        // Blocking reaches the fragment through the default EventBus, and settle lets its handler
        // update the list before it is read again.
        EventBus.getDefault().post(new BlockEvent("u1002"));
        AppTestSupport.settle();
        assertEquals(List.of("Ava", "Noah", "Lena", "Sara", "Omar"), Home.names(nearby.binding.recyclerView, 0));

        // With Mia gone, row 1 is Noah, so the greeting goes to u1003 and carries the default
        // text.
        AppTestSupport.tap(AppTestSupport.row(nearby.binding.recyclerView, 1).findViewById(res.R.id.iv_hi));
        assertEquals(List.of("u1003"), BackendServer.greeted("ann"));
        assertEquals(main.getString(res.R.string.home_dialog_say_hi_content_default), Home.lastMessageTo("u1003"));
    }

    @Test
    public void rowEntriesOpenTheChatAndCheckTheCallPermission() {
        MainActivity main = AppTestSupport.signIn("ann", "secret1", false, 0);
        NearbyFragment nearby = Home.nearby(main);
        // The first tap greets Ava, which turns the hi button into the message button tapped next.
        AppTestSupport.tap(AppTestSupport.row(nearby.binding.recyclerView, 0).findViewById(res.R.id.iv_hi)); // hi turns into message
        AppTestSupport.tap(AppTestSupport.row(nearby.binding.recyclerView, 0).findViewById(res.R.id.iv_msg));
        android.content.Intent chat = AppTestSupport.started();
        assertEquals(SocialContactActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the user as JSON under jump_into_chat_act, and the nickname read back
        // equals the id u1001.
        assertEquals("u1001", new Gson().fromJson(chat.getStringExtra("jump_into_chat_act"), UserInfo.class).getNickname());

        AppTestSupport.tap(AppTestSupport.row(nearby.binding.recyclerView, 0).findViewById(res.R.id.iv_video));
        // Without VIP, the video button leads to the VIP page instead of a call.
        assertEquals(VipActivity.class.getName(), AppTestSupport.startedScreen());
    }
}
