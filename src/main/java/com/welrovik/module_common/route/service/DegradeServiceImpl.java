/*
 * Acts as the router's fallback when a navigation target cannot be found, showing a warning toast
 * with the version-too-low prompt instead of failing silently.
 */
package com.welrovik.module_common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.welrovik.module_base.MyApplication;

import toast.ToastUtils;

import app.config.AppResources;

/**
 * 路由丢失时的降级处理：提示版本过低
 */
@Route(path = "/degrade/service", name = "Degrade Service")
public class DegradeServiceImpl implements DegradeService {
    @Override
    public void init(Context context) {}

    @Override
    public void onLost(Context context, Postcard postcard) {
        // Only the exact path /debug/activity is exempt. Any other missing path triggers the
        // toast, which is built from the application context rather than the context passed in.
        if (!postcard.getPath().equals("/debug/activity")) {
            ToastUtils.warning(MyApplication.getInstance().getApplicationContext(), MyApplication.getInstance().getApplicationContext().getString(AppResources.StringRes.common_version_low_prompt)).show();
        }
    }
}
