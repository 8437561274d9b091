/*
 * Covers the UPI app chooser reached from the web pay page. installUpiApp registers fake apps in
 * Robolectric's package manager that answer VIEW intents with the upi scheme.
 * payPageAskingForAnotherUpiApp walks a signed-in buyer from the VIP page through checkout to
 * WebActivity, then calls the page's nativeApi bridge the way its script would. Apps must be
 * installed before that walk, because the chooser is built when otherUpi runs. The two tests
 * differ only in which apps are present.
 */
package com.welrovik.module_common;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.settle;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welrovik.module_common.activity.WebActivity;
import com.welrovik.module_common.dialog.UPIDialogFragment;
import com.welrovik.module_common.tools.JsTools;
import com.welrovik.module_user.activity.PayActivity;
import com.welrovik.module_user.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpiChooserTest {

    /** Installs an app that handles upi://pay links. */
    static void installUpiApp(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        ComponentName c = new ComponentName(pkg, pkg + ".Pay");
        // addIntentFilterForActivity needs the component registered first, which is why the method
        // declares throws Exception.
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addDataScheme("upi");
        // Implicit activity intents are resolved with CATEGORY_DEFAULT, so a filter without it
        // would not match a upi link.
        f.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(c, f);
    }

    /** Checkout of a VIP package with the UPI method opens the web pay page; its script asks for another UPI app. */
    static WebActivity payPageAskingForAnotherUpiApp() {
        // The route is navigated from the signed-in main screen, so next() returns the VipActivity
        // it starts.
        ARouter.getInstance().build("/user/login/vip/activity").navigation(signIn("buyer", "secret1", false, 0));
        VipActivity vip = next();
        tap(vip.binding.tvUnlockVip);
        PayActivity pay = next();
        // Row 1 of the pay list is the UPI method. It must be chosen before payText, so checkout
        // opens the web pay page.
        tap(pay.binding.payList.findViewHolderForAdapterPosition(1).itemView);
        tap(pay.binding.payText);
        WebActivity web = next();
        // Checkout finishes PayActivity once the web page is started.
        assertTrue(pay.isFinishing());
        ((JsTools) shadowOf(web.webView).getJavascriptInterface("nativeApi")).otherUpi();
        settle();
        return web;
    }

    @Test
    public void withOnlyExcludedUpiAppsTheChooserSaysThereAreNoMore() throws Exception {
        // Only the excluded package is installed, so nothing is left to offer. The result is a No
        // more toast and no dialog fragment on the web page.
        installUpiApp("com.phonepe.app");
        WebActivity web = payPageAskingForAnotherUpiApp();
        assertEquals("No more", ShadowToast.getTextOfLatestToast());
        assertTrue(web.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theChooserListsTheOtherUpiAppAndOpensThePaymentLinkInIt() throws Exception {
        installUpiApp("com.phonepe.app");
        installUpiApp("in.example.upi");
        WebActivity web = payPageAskingForAnotherUpiApp();
        UPIDialogFragment chooser = (UPIDialogFragment) web.getSupportFragmentManager().getFragments().get(0);
        // Of the two installed apps, the excluded one is left out, so the adapter holds exactly
        // one row.
        assertEquals(1, chooser.adapter.getItemCount());
        tap(row(chooser.binding.rvUpi, 0));

        Intent open = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals("in.example.upi", open.getPackage());
        assertTrue(open.getDataString().startsWith("upi://pay?tr="));
    }
}
