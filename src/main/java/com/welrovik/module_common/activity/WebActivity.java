package com.welrovik.module_common.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import config.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_common.dialog.UPIDialogFragment;

import toast.ToastUtils;

import java.util.Iterator;
import java.util.List;

@Route(path = "/common/web/activity", name = "Web")
public class WebActivity extends BaseWebActivity {

    /**
     * The request code used when starting the chosen payment app.
     */
    public final int requestCode = 1002;

    public void showUpiAppChooser() {
        // Without a deep link from the extras there is nothing to open, so no chooser is shown.
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        List<ResolveInfo> infos = getPackageManager().queryIntentActivities(intent, 0);
        Iterator<ResolveInfo> iterator = infos.iterator();
        while (iterator.hasNext()) {
            ResolveInfo info = iterator.next();
            String packageName = info.activityInfo.packageName;
            // Matching entries are removed through the iterator, which allows deleting from the
            // list while looping over it.
            if ("com.upi.axispay".equals(packageName)
                    || "com.google.android.apps.nbu.paisa.user".equals(packageName)
                    || "com.phonepe.app".equals(packageName)
                    || "net.one97.paytm".equals(packageName)
            ) {
                iterator.remove();
            }
        }
        // If nothing is left after filtering, a toast is shown instead of an empty dialog.
        if (infos.size() > 0) {
            UPIDialogFragment fragment = new UPIDialogFragment();
            fragment.setListener(packageName -> openUpiApp(packageName));
            fragment.setApps(infos);
            fragment.show(getSupportFragmentManager(), fragment.toString());
        } else {
            ToastUtils.show(R.string.no_more);
        }
    }

    /**
     * Targets the chosen package so the deep link opens in that app only. Any exception from
     * starting it, such as no matching activity, is caught and ignored.
     */
    private void openUpiApp(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            intent.setData(Uri.parse(deepLink));
            intent.setPackage(packageName);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
