package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.welrovik.module_user.dialog.ShowBindingPhoneDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.NestedListPayload;
import app.model.StringTriple;
import backend.BackendServer;
import res.R;

/** J44: bind a phone number with an SMS code the backend sends and checks. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    private static StringTriple country(String code, String name, String dial) {
        StringTriple t = new StringTriple();
        t.firstValue = code;
        t.secondValue = name;
        t.thirdValue = dial;
        return t;
    }

    @Test
    public void phoneIsBoundAfterTheRightCodeAndRefusedWithAWrongOne() {
        FragmentActivity main = signIn("alice", "secret1", false, 0);
        NestedListPayload payload = new NestedListPayload();
        payload.count = 3;
        payload.items = Arrays.asList(country("GB", "United Kingdom", "+44"), country("US", "United States", "+1"));
        payload.item = payload.items.get(1);
        new ShowBindingPhoneDialog(payload).show(main.getSupportFragmentManager(), "bindPhone");
        settle();
        ShowBindingPhoneDialog dialog = (ShowBindingPhoneDialog) main.getSupportFragmentManager().findFragmentByTag("bindPhone");
        assertFalse(dialog.binding.tvSendCode.isEnabled());
        dialog.binding.etView.setText("5550100");
        assertTrue(dialog.binding.tvSendCode.isEnabled());
        tap(dialog.binding.tvSendCode);
        // the 60 s countdown ran (Robolectric ends animators at once) and gave the button back
        assertEquals(main.getString(R.string.Give), dialog.binding.tvSendCode.getText().toString());
        String code = BackendServer.phoneCode("+1 5550100");
        dialog.binding.etCode.setText(code.equals("000000") ? "111111" : "000000");
        tap(dialog.binding.tvOk);
        assertEquals(main.getString(R.string.Incorrect_verification_code), ShadowToast.getTextOfLatestToast());
        dialog.binding.etCode.setText(code);
        tap(dialog.binding.tvOk);
        assertEquals(main.getString(R.string.Phone_number_successfully_linked), ShadowToast.getTextOfLatestToast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("bindPhone"));
        assertNull(BackendServer.phoneCode("+1 5550100"));
    }
}
