/*
 * A Robolectric test takes an account that the backend stub marks as needing a phone through
 * binding one from the diamond page. It opens the page from the mine tab and checks the dialog
 * after the page is re-created. It then enters a number, requests the SMS code and reads it from
 * the stub, and submits first a wrong code, then the right one. After success the dialog is gone,
 * the stub holds no code for the number, and a second visit shows no dialog.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.shown;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_user.activity.DiamondActivity;
import com.welrovik.module_user.dialog.ShowBindingPhoneDialog;
import com.welrovik.module_user.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import res.R;

/** The diamond page asks to bind a phone number, with an SMS code the backend sends and checks. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void theDiamondPageAsksAnAccountThatNeedsAPhoneToBindOneWithTheRightCode() {
        MineFragment mine = MineTest.mineTab(signIn("alice", "secret1", false, 0));
        // The flag is set after sign-in but before the diamond card tap, so the page opened next
        // sees it.
        BackendServer.needsPhone("alice");
        tap(mine.binding.llMineDiamondCard);
        DiamondActivity diamond = next();
        ShowBindingPhoneDialog dialog = shown(diamond.getSupportFragmentManager(), ShowBindingPhoneDialog.class);
        // turning the screen re-creates the page; the restored dialog, without its data, gives way to a fresh one
        AppTestSupport.lifecycle(diamond).recreate();
        // lifecycle(...).get() returns the re-created page; the old reference is stale after
        // recreate.
        diamond = (DiamondActivity) AppTestSupport.lifecycle(diamond).get();
        AppTestSupport.settle();
        dialog = shown(diamond.getSupportFragmentManager(), ShowBindingPhoneDialog.class);
        // The fresh dialog has its bind info, and the send button stays disabled until a number is
        // typed.
        assertNotNull(dialog.bindInfo);
        assertFalse(dialog.binding.tvSendCode.isEnabled());
        dialog.binding.etView.setText("5550100");
        assertTrue(dialog.binding.tvSendCode.isEnabled());
        tap(dialog.binding.tvSendCode);
        // the 60 s countdown ran (Robolectric ends animators at once) and gave the button back
        assertEquals(diamond.getString(R.string.Give), dialog.binding.tvSendCode.getText().toString());
        // The stub holds the code under "+1 5550100", the typed number behind a "+1 " prefix.
        String code = BackendServer.phoneCode("+1 5550100");
        // This picks a code that differs from the real one: "000000", unless the real code is
        // "000000", in which case "111111". For example, a real "482913" gets "000000".
        dialog.binding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        tap(dialog.binding.tvOk);
        assertEquals(diamond.getString(R.string.Incorrect_verification_code), ShadowToast.getTextOfLatestToast());
        dialog.binding.etCode.setText(code);
        tap(dialog.binding.tvOk);
        assertEquals(diamond.getString(R.string.Phone_number_successfully_linked), ShadowToast.getTextOfLatestToast());
        assertNull(diamond.getSupportFragmentManager().findFragmentByTag("bindPhone"));
        // No code is left under the number after the successful bind.
        assertNull(BackendServer.phoneCode("+1 5550100"));
        tap(mine.binding.llMineDiamondCard);
        // The account no longer needs a phone, so a second visit shows no bind dialog.
        assertNull(shown(((DiamondActivity) next()).getSupportFragmentManager(), ShowBindingPhoneDialog.class));
    }
}
