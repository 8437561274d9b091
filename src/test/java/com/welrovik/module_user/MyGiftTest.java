/*
 * Seeds gifts in the backend for mia, then opens My Gifts from the Mine tab. The gifts are given
 * after signing in but before the card is tapped, so the screen loads them when it opens. Three
 * are received (two Rose, one Ring) and one is sent, so the headers read "(3)" and "(1)". Received
 * gifts are grouped by name with a count, so Rose shows "x2".
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_user.MineTest.mineTab;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.welrovik.module_user.activity.MyGiftActivity;
import com.welrovik.module_user.fragment.MineFragment;
import com.welrovik.module_user.fragment.MyGiftFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.UserInfo;
import backend.BackendServer;
import res.R;

/** My gifts, received and sent, with their counts. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftTest {

    @Test
    public void receivedAndSentGiftsWithTheirCounts() {
        MineFragment mine = mineTab(signIn("mia", "secret1", false, 0));
        // Gifts are addressed to mia by nickname, taken from the stored profile.
        String me = UserInfo.parse(BackendServer.profileOf("mia").toString()).getNickname();
        BackendServer.giveGift("u1003", me, "Rose");
        BackendServer.giveGift("u1006", me, "Rose");
        BackendServer.giveGift("u1003", me, "Ring");
        BackendServer.giveGift(me, "u1001", "Heart");
        tap(mine.binding.llMineMyGiftCard);
        MyGiftActivity gifts = next();
        assertEquals("(3)", gifts.binding.receivedNum.getText().toString());
        assertEquals("(1)", gifts.binding.sentNum.getText().toString());

        // fragments holds received at index 0 and sent at index 1.
        MyGiftFragment received = (MyGiftFragment) gifts.fragments.get(0);
        View rose = row(received.binding.rvGift, 0);
        assertEquals("Rose", ((TextView) rose.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("x2", ((TextView) rose.findViewById(R.id.tv_gift_num)).getText().toString());
        // The sent header is tapped before the sent fragment's adapter is read.
        tap(gifts.binding.sentLayout);
        MyGiftFragment sent = (MyGiftFragment) gifts.fragments.get(1);
        assertEquals("Heart", sent.adapter.getData().get(0).title);
    }
}
