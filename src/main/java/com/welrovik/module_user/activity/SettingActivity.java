/*
 * Settings screen that shows the app name with its version and sends each settings row to its
 * screen or dialog by view id. The switch-user row opens a dialog whose listener logs out through
 * the session manager.
 */
package com.welrovik.module_user.activity;

import app.core.SessionManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_user.databinding.UserActivitySettingBinding;
import com.welrovik.module_user.dialog.RateUSDialog;
import com.welrovik.module_user.dialog.SwitchUserDialog;

import util.NetworkUtils;
import util.ClickUtils;
import res.Resources2;

public class SettingActivity extends BaseActivity<UserActivitySettingBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }


    private void logout() {
        SessionManager.getInstance().logoutAndNavigate(SettingActivity.this);
    }

    /**
     * For example, an app name of "Demo" and a version name of "2.1.0" give "Demo V2.1.0".
     */
    public final void showVersionText() {
        String version = getResources().getString(Resources2.string.app_name)
                + " V" + NetworkUtils.getVersionName(this);
        binding.appNameText.setText(version);
    }

    @Override
    public UserActivitySettingBinding createBinding() {
        return UserActivitySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Fast repeated taps are dropped, and ids with no matching branch do nothing.
     */
    public void onBtnClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if ((view.getId() == Resources2.id.tv_account)) {
            AccountSecurityActivity.launch(this);
        } else if ((view.getId() == Resources2.id.tv_about)) {
            AboutAppActivity.start(this);
        } else if ((view.getId() == Resources2.id.tv_rate_us)) {
            new RateUSDialog().show(this.getSupportFragmentManager(), "rateUSDialog");
        } else if ((view.getId() == Resources2.id.tv_block_list)) {
            MyBlockedListActivity.start(this);
        } else if ((view.getId() == Resources2.id.tv_switch)) {
            SwitchUserDialog switchDialog = new SwitchUserDialog();
            // Logout runs only if the dialog calls the listener back, not when the dialog opens.
            switchDialog.setSwitchListener(SettingActivity.this::logout);
            switchDialog.show(this.getSupportFragmentManager(), "switchUserDialog");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSuperActionBar().setTitle(getResources().getString(Resources2.string.Setting));
        getSuperActionBar().setActionBarLineHeight(3);
        showVersionText();
    }
}
