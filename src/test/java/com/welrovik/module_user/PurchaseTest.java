/*
 * Buys VIP and diamonds from the Mine tab with the store replaced by TestStore. noStore clears
 * BillingManager's static client and builder before every test. Tests that pay install TestStore
 * for a product id and run under its PlayServices shadow. The flow is: the goods screen, then
 * PayActivity, then the pay tap, then store.answer, whose argument says whether the backend
 * confirms the purchase; only a confirmed purchase is consumed and granted. Without the shadow,
 * Play checkout fails and the test falls back to the UPI web page.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static org.robolectric.Shadows.shadowOf;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import backend.BackendServer;

import com.welrovik.module_base.AppTestSupport;
import com.welrovik.module_common.activity.WebActivity;
import com.welrovik.module_user.activity.DiamondActivity;
import com.welrovik.module_user.activity.PayActivity;
import com.welrovik.module_user.activity.VipActivity;
import com.welrovik.module_user.dialog.BuyDiamondSuccessDialog;
import com.welrovik.module_user.dialog.BuyVipSuccessDialog;
import com.welrovik.module_user.dialog.DiamondInterceptDialog;
import com.welrovik.module_user.dialog.VipInterceptDialog;
import com.welrovik.module_user.fragment.MineFragment;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import res.R;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Before
    public void noStore() {
        // Both fields are static, so they are reset before each test instead of carrying an
        // earlier test's values.
        BillingManager.billingClient = null;
        BillingManager.billingClientBuilder = null;
    }

    /** Signs in and taps the VIP or diamond card of the Mine tab; returns the screen it opens. */
    static <A extends Activity> A openFromMineTab(boolean vipCard, int diamonds) {
        // Every caller signs in "buyer" without VIP and with the given diamond balance; the card
        // decides whether VipActivity or DiamondActivity comes back.
        MineFragment mine = MineTest.mineTab(signIn("buyer", "secret1", false, diamonds));
        tap(vipCard ? mine.binding.llMineVipCard : mine.binding.llMineDiamondCard);
        return next();
    }

    static String text(RecyclerView list, int row, int id) {
        // Fails with an exception if the row has no view with that id or the view is not a
        // TextView.
        return ((TextView) AppTestSupport.row(list, row).findViewById(id)).getText().toString();
    }

    static void back(Activity screen) {
        // Activity acts on back only after a matching down and up pair; settle then lets any
        // retention dialog show.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /**
     * Unchecked cast, so the caller's variable type picks T; a tag with no fragment gives null.
     */
    static <T> T dialog(FragmentActivity screen, String tag) {
        settle();
        return (T) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    @Config(shadows = TestStore.PlayServices.class)
    public void vipBoughtThroughCheckoutCountsOnceTheBackendConfirmsIt() throws Exception {
        TestStore store = TestStore.install("vip_3");
        VipActivity vip = openFromMineTab(true, 0);
        RecyclerView goods = vip.binding.rvGoods;
        assertEquals(3, goods.getAdapter().getItemCount());
        // Row 1 is the three-month package: $24.99 / 3 = $8.33 per month.
        assertEquals("3 months", text(goods, 1, R.id.tv_good_name));
        assertEquals("$24.99", text(goods, 1, R.id.tv_good_dollar));
        assertEquals("$8.33 / month", text(goods, 1, R.id.tv_good_price));

        tap(vip.binding.tvUnlockVip);
        PayActivity pay = next();
        tap(pay.binding.payText);
        // launched shows the checkout was started; answer(true) then completes it with the backend
        // confirming.
        assertTrue(store.launched);
        store.answer(true);
        BuyVipSuccessDialog success = dialog(pay, "buyVipSuccessDialog");

        assertTrue(BackendServer.vip("buyer"));
        // Exactly one token is consumed, built as "token-" plus the first backend order number, so
        // consumption follows the confirmed order.
        assertEquals(Collections.singletonList("token-" + BackendServer.orderNumbers().get(0)), store.consumed);
        assertEquals("Payment successful", ShadowToast.getTextOfLatestToast());
        assertEquals("VIP duration: 3 month(s)", success.binding.ftvGetVip.getText().toString());
        tap(success.binding.tvOk);
        assertTrue(pay.isFinishing());
        assertTrue(vip.isFinishing());
    }

    @Test
    @Config(shadows = TestStore.PlayServices.class)
    public void diamondsBoughtThroughCheckoutAreCredited() throws Exception {
        TestStore store = TestStore.install("diamond_500");
        DiamondActivity diamond = openFromMineTab(false, 10);
        // The balance of 10 comes from openFromMineTab's second argument.
        assertEquals("10", diamond.binding.diamondNum.getText().toString());
        assertEquals(2, diamond.binding.goodsList.getAdapter().getItemCount());
        back(diamond);
        DiamondInterceptDialog retention = dialog(diamond, "diamondInterceptDialog");
        assertEquals("Wait, User2007: these prices hold only while you stay.", retention.binding.tvHint.getText().toString());
        // tvAgain dismisses the retention dialog and keeps the screen open.
        tap(retention.binding.tvAgain);
        assertFalse(diamond.isFinishing());

        // Second package: after purchase, 10 + 500 = 510 diamonds.
        tap(diamond.binding.goodsList.findViewHolderForAdapterPosition(1).itemView);
        PayActivity pay = next();
        tap(pay.binding.payText);
        store.answer(true);
        BuyDiamondSuccessDialog success = dialog(pay, "buyDiamondSuccessDialog");

        assertEquals(510, BackendServer.diamonds("buyer"));
        assertEquals(1, store.consumed.size());
        assertEquals("You got 500 diamonds", success.binding.ftvGetDiamond.getText().toString());
        assertEquals("Current diamonds: 510", success.binding.ftvDiamondBalance.getText().toString());
        tap(success.binding.tvOk);
        assertTrue(diamond.isFinishing());
    }

    @Test
    public void withoutTheStoreCheckoutShowsTheFailureAndGrantsNothing() throws Exception {
        VipActivity vip = openFromMineTab(true, 0);
        tap(vip.binding.tvUnlockVip);
        PayActivity pay = next();
        // Both pay methods must have their icons loaded before paying.
        for (int i = 0; i < 2; i++) assertTrue(AppTestSupport.loaded(AppTestSupport.row(pay.binding.payList, i).findViewById(R.id.iv_pay_method)));
        tap(pay.binding.payText);

        // No store shadow here, so Play checkout fails with the toast, grants no VIP and leaves
        // the pay screen open.
        assertEquals("Google Play payment is unavailable", ShadowToast.getTextOfLatestToast());
        assertFalse(BackendServer.vip("buyer"));
        assertFalse(pay.isFinishing());

        // UPI instead: its web pay page loads; nothing is granted either
        AppTestSupport.tap(AppTestSupport.row(pay.binding.payList, 1));
        AppTestSupport.tap(pay.binding.payText);
        WebActivity web = next();
        // Fetches the web view's last URL directly and checks that the page names the package and
        // an order.
        try (java.io.InputStream page = new java.net.URL(shadowOf(web.webView).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("3 months</h3><p>Order "));
        }
        assertFalse(BackendServer.vip("buyer"));
    }

    @Test
    @Config(shadows = TestStore.PlayServices.class)
    public void aPurchaseTheBackendDoesNotConfirmIsNeitherConsumedNorGranted() throws Exception {
        TestStore store = TestStore.install("vip_3");
        VipActivity vip = openFromMineTab(true, 0);
        tap(vip.binding.tvUnlockVip);
        PayActivity pay = next();
        tap(pay.binding.payText);
        // answer(false) means the backend does not confirm the purchase: nothing is consumed and
        // no success dialog appears.
        store.answer(false);
        settle();

        assertTrue(store.consumed.isEmpty());
        assertFalse(BackendServer.vip("buyer"));
        assertNull(pay.getSupportFragmentManager().findFragmentByTag("buyVipSuccessDialog"));

        // Calling the listener directly with USER_CANCELED and a null purchase list must show the
        // error dialog and the failure toast.
        new BillingManager.PurchaseUpdateListener().onPurchasesUpdated(com.android.billingclient.api.BillingResult.newBuilder()
                .setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        assertNotNull(dialog(pay, "buyErrorDialog"));
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnThePackagesAsksToStayAndCancelLeaves() {
        VipActivity vip = openFromMineTab(true, 0);
        // The page keeps the status bar's own background and starts below it.
        assertEquals(0, vip.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        back(vip);
        VipInterceptDialog retention = dialog(vip, "vipInterceptDialog");
        assertEquals("Wait, User2007: these prices hold only while you stay.", retention.binding.tvHint.getText().toString());
        assertFalse(vip.isFinishing());
        // ivClose leaves the screen, unlike tvAgain in the diamond test.
        tap(retention.binding.ivClose);
        assertTrue(vip.isFinishing());
    }
}
