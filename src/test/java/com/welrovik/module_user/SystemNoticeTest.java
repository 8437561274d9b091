/*
 * Opens the system notices from the Mine tab's unread-message entry. It checks the first notice's
 * time format, that its HTML renders to plain text, and that its link starts the VIP screen.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.startedScreen;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_user.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.welrovik.module_common.view.HtmlTextView;
import com.welrovik.module_user.activity.SystemNotificationActivity;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_user.databinding.UserItemSystemNotifyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** System notices with their time and HTML text; the notice's "vip" link opens the VIP page. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest {

    @Test
    public void noticeVipLinkOpensTheVipPage() {
        tap(mineTab(signIn("mia", "secret1", false, 0)).binding.llUnreadMsg);
        SystemNotificationActivity notices = next();
        // mia is expected to have exactly two notices.
        assertEquals(2, notices.adapter.getData().size());
        UserItemSystemNotifyBinding first = UserItemSystemNotifyBinding.bind(row(notices.binding.notifyList, 0));
        // The time must be a four-digit year, a two-digit month and day, a space, then a two-digit
        // hour and minute separated by a colon.
        assertTrue(first.timeText.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        HtmlTextView text = first.contentText;
        assertEquals("Unlimited greetings and visitors with VIP.", text.getText().toString());
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The first ClickableSpan's onClick was called directly in place of a tap on the link; the
        // screen it starts must be VipActivity.
        assertEquals(VipActivity.class.getName(), startedScreen());
    }
}
