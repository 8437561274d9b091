/*
 * Shows the app version under a titled bar and turns the whole screen into a tap target. Each tap
 * tries to open the "/debug/activity" route. When the router cannot find that route, the tap
 * counts toward revealing the APK name. The counter is an activity field, so it builds up across
 * taps until it reaches six.
 */
package com.welrovik.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_user.databinding.UserActivityAboutBinding;

import router.RouterHelper;

import util.NetworkUtils;

import res.Resources2;

public class AboutAppActivity extends BaseActivity<UserActivityAboutBinding> {

    /**
     * Counts taps whose route lookup failed; it is reset to 0 each time it reaches 6, so the APK
     * name text is rewritten on every sixth such tap.
     */
    public int clickCount = 0;

    /**
     * Expects an Activity context, since no new-task flag is added to the Intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AboutAppActivity.class);
        context.startActivity(starter);
    }

    @Override
    public UserActivityAboutBinding createBinding() {
        return UserActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getResources().getString(Resources2.StringIds.user_About_Flipped));
        getTitleBar().setActionBarLineHeight(3);
        binding.version.setText("V" + NetworkUtils.getVersionName(this));
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.get()
                        .build("/debug/activity")
                        .navigation(AboutAppActivity.this, new NavigationCallback() {
                            @Override
                            public void onFound(Postcard postcard) {

                            }

                            @Override
                            public void onLost(Postcard postcard) {
                                clickCount++;
                                if (clickCount >= 6) {
                                    clickCount = 0;
                                    binding.apkName.setText(NetworkUtils.getApkName(AboutAppActivity.this));
                                }
                            }

                            @Override
                            public void onArrival(Postcard postcard) {

                            }

                            @Override
                            public void onInterrupt(Postcard postcard) {

                            }
                        });
            }
        });
    }
}
