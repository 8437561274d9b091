/*
 * Drives the gift sheet end to end against the in-process backend. open() shows a
 * GiftDialogFragment aimed at one user and collects whatever its send callback receives. send()
 * picks a gift on the pager's first page and presses give. The single test checks the balance, the
 * toast and the next started screen after each step. The signed-in balance and the sent list carry
 * over between the two openings, so the order of steps matters.
 */
package com.welrovik.module_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_base.R;
import com.welrovik.module_common.databinding.CommonItemRvGiftBinding;
import com.welrovik.module_common.dialog.GiftDialogFragment;
import com.welrovik.module_user.activity.DiamondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The gift sheet shows the balance and each gift's picture; a gift sent is paid in diamonds, and too few diamonds lead to the Diamond page. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    private GiftDialogFragment open(FragmentActivity host, List<Object> sent) {
        GiftDialogFragment dialog = new GiftDialogFragment();
        // Each successful send appends its value here, so the list's size counts sends across
        // every dialog opened on this list.
        dialog.setSendCallback(sent::add);
        Bundle args = new Bundle();
        args.putInt("giftType", 1);
        args.putString("send_someone", "u1001");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "gift");
        // Settling runs the show transaction, so the dialog's view and binding exist before
        // callers read them.
        AppTestSupport.settle();
        return dialog;
    }

    private void send(GiftDialogFragment dialog, int position) {
        // The pager's own RecyclerView holds one page per gift group, and the grid is looked up
        // inside the page at position 0. Only gifts of that first page can be sent this way.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((RecyclerView) dialog.binding.vp2Gift.getChildAt(0))
                .findViewHolderForAdapterPosition(0).itemView).findViewById(R.id.rv_giftList);
        View gift = grid.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(AppTestSupport.loaded(CommonItemRvGiftBinding.bind(gift).ivGift));   // the gift's picture
        // A gift must be selected before tvGive is pressed. Pressing give with nothing chosen
        // gives the please_choice_gift toast instead, as the test checks first.
        AppTestSupport.tap(gift);
        AppTestSupport.tap(dialog.binding.tvGive);
        AppTestSupport.settle();
    }

    private static String string(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    @Test
    public void sendingPaysInDiamondsAndTooFewOpenTheDiamondPage() {
        // The last argument sets the starting balance of 12, which is the text the sheet shows
        // just after.
        FragmentActivity main = AppTestSupport.signIn("giver", "secret12", false, 12);
        List<Object> sent = new ArrayList<>();
        GiftDialogFragment dialog = open(main, sent);
        assertEquals("12", dialog.binding.tvDiamonds.getText().toString());
        AppTestSupport.tap(dialog.binding.tvGive);
        assertEquals(string(R.string.please_choice_gift), ShadowToast.getTextOfLatestToast());
        send(dialog, 2); // Kiss, 10 diamonds
        // 12 minus the 10-diamond gift leaves 2, and the callback fired exactly once.
        assertEquals(2, BackendServer.diamonds("giver"));
        assertEquals(1, sent.size());

        // A fresh dialog on the same host, with the balance still at 2. Another 10-diamond gift
        // can't be paid, so the balance and the sent count stay unchanged, the not-enough toast
        // shows and the Diamond page is started.
        send(open(main, sent), 2);
        assertEquals(2, BackendServer.diamonds("giver"));
        assertEquals(1, sent.size());
        assertEquals(string(R.string.diamonds_not_enough), ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.next() instanceof DiamondActivity);
    }
}
