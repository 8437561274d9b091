/*
 * Drives the main screen's back-press retention dialog and the guide shown after registration,
 * under Robolectric. The two back tests share one path through backOn: sign in, press back, let
 * pending work settle, and fetch the dialog by its "exit_retention" tag. Each then taps one of the
 * dialog's buttons and checks whether a chat opens or the activity finishes. The registration test
 * does not call signIn; it starts from a fresh first register step and follows it onto the main
 * screen.
 */
package com.welrovik.module_main;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.shown;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.started;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.welrovik.module_chat.activity.SocialContactActivity;
import com.welrovik.module_main.activity.MainActivity;
import com.welrovik.module_main.dialog.ExitRetentionDialogFragment;
import com.welrovik.module_main.dialog.RegisterGuideDialogFragment;
import com.welrovik.module_user.activity.RegisterStep1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Exit retention on back, the register guide after registration. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsTest {

    /**
     * Returns null when back added no fragment under "exit_retention", so callers then fail with a
     * NullPointerException on binding rather than an assertion.
     */
    private static ExitRetentionDialogFragment backOn(MainActivity main) {
        main.onBackPressed();
        // Settles before the lookup, because a dialog shown through a committed fragment
        // transaction is not findable until that transaction has executed.
        settle();
        return (ExitRetentionDialogFragment) main.getSupportFragmentManager().findFragmentByTag("exit_retention");
    }

    @Test
    public void backOffersASuggestedUserWhoseChatOpens() {
        MainActivity main = signIn("alice", "secret1", false, 0);
        ExitRetentionDialogFragment dialog = backOn(main);
        assertEquals("Ava is online and waiting for you", dialog.binding.title.getText().toString());
        tap(dialog.binding.chatButton);
        Intent chat = started();
        assertEquals(SocialContactActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent's "jump_into_chat_act" extra must name the suggested user u1001, and the
        // main screen must stay open behind the chat.
        assertTrue(chat.getStringExtra("jump_into_chat_act").contains("u1001"));
        assertTrue(!main.isFinishing());
    }

    @Test
    public void exitLeaves() {
        MainActivity main = signIn("alice", "secret1", false, 0);
        tap(backOn(main).binding.exitButton);
        assertTrue(main.isFinishing());
    }

    @Test
    public void registrationEndsOnTheMainScreenWithTheGuide() {
        // setup drives the first register step to resumed; continuing must land on MainActivity,
        // and the guide is looked up only after pending work settles.
        RegisterStep1Activity step1 = Robolectric.buildActivity(RegisterStep1Activity.class).setup().get();
        tap(step1.binding.continueButton);
        MainActivity main = next();
        settle();
        RegisterGuideDialogFragment guide = shown(main.getSupportFragmentManager(), RegisterGuideDialogFragment.class);
        assertEquals("Welcome", guide.binding.title.getText().toString());
        // The guide must list six entries in its adapter.
        assertEquals(6, guide.adapter.getItemCount());
    }
}
