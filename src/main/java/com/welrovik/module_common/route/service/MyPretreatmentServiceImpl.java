/*
 * Runs before every router navigation. When the target is the sign-in page, it first ends the
 * current session and adds activity flags, then lets the navigation go ahead.
 */
package com.welrovik.module_common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PretreatmentService;

import app.core.SessionManager;

@Route(path = "/pretreatment/my/service", name = "My Pretreatment Service")
public class MyPretreatmentServiceImpl implements PretreatmentService {
    @Override
    public void init(Context context) {}

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        // The check is an exact path match, so only this route logs the user out.
        if ("/user/sign_in/activity".equals(postcard.getPath())) {
            SessionManager.getInstance().logout();
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_REORDER_TO_FRONT
            postcard.withFlags(67239936);
        }
        // Returning true always lets ARouter continue the navigation. Returning false would mean
        // this service had handled it itself.
        return true;
    }
}
