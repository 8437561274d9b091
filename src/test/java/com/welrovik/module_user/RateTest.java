/*
 * Drives the settings screen's rate-us dialog from start to finish under Robolectric and checks
 * which store intent, if any, submitting starts. The helper rate first makes the store intent
 * resolvable. It then signs in, goes from the Mine tab into settings, opens the dialog, taps a
 * star row, submits, and returns what started() reports. The two tests compare a five-star and a
 * two-star submit.
 */
package com.welrovik.module_user;

import static com.welrovik.module_base.AppTestSupport.next;
import static com.welrovik.module_base.AppTestSupport.row;
import static com.welrovik.module_base.AppTestSupport.signIn;
import static com.welrovik.module_base.AppTestSupport.started;
import static com.welrovik.module_base.AppTestSupport.tap;
import static com.welrovik.module_user.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.welrovik.module_user.activity.SettingActivity;
import com.welrovik.module_user.dialog.RateUSDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import res.R;

/** Rate the app from the settings; 4–5 stars open the store page, fewer only close. */
@RunWith(RobolectricTestRunner.class)
public class RateTest {

    static Intent rate(int stars) {
        Application app = ApplicationProvider.getApplicationContext();
        // This intent has to equal the one the rating starts, so that registering the ResolveInfo
        // below makes it resolve to an installed store activity.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())).setPackage("com.android.vending");
        ResolveInfo installed = new ResolveInfo();
        installed.activityInfo = new ActivityInfo();
        installed.activityInfo.packageName = "com.android.vending";
        installed.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, installed);

        tap(mineTab(signIn("mia", "secret1", false, 0)).binding.llMineSetting);
        SettingActivity settings = next();
        tap(settings.findViewById(R.id.tv_rate_us));
        RateUSDialog dialog = (RateUSDialog) settings.getSupportFragmentManager().findFragmentByTag("rateUSDialog");
        // Rows are zero-based, so 5 stars taps row 4 and 2 stars taps row 1.
        tap(row(dialog.binding.rvRate, stars - 1));
        tap(dialog.binding.tvSubmit);
        // The two-star test expects null here, meaning submit started nothing.
        return started();
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        // The package under test is com.welrovik.module_base, so that name becomes the id in the
        // store URI.
        assertEquals("market://details?id=com.welrovik.module_base", rate(5).getDataString());
    }

    @Test
    public void twoStarsOnlyClose() {
        assertNull(rate(2));
    }
}
