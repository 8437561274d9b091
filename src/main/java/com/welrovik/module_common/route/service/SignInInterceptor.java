/*
 * Interceptor that checks every navigation. It stops those needing sign-in while the session is
 * invalid, redirecting to the sign-in page instead, and passes all others through unchanged.
 */
package com.welrovik.module_common.route.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import router.RouterHelper;
import app.core.SessionManager;
import app.navigation.ArrivalNavigationCallback;

@Interceptor(name = "Sign In Interceptor", priority = 1)
public class SignInInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // 必须登录情况下访问
        boolean needLogin = postcard.getExtra() == 1 || postcard.getExtras().getBoolean("isLogin");
		// A route needs sign-in when its route extra equals exactly 1, or when the caller put
		// isLogin=true in the bundle. For example, an extra of 3 alone does not require it.
		if (needLogin && !SessionManager.getInstance().isLoginValid()) {
            // Interceptors run off the main thread, so the sign-in navigation is queued for the
            // main looper, independently of the interrupt that cancels the original navigation
            // below.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
					RouterHelper.getInstance().build("/user/sign_in/activity").navigation(postcard.getContext(), new ArrivalNavigationCallback());
                }
            });
            // 跳转登录页面
            callback.onInterrupt(new RuntimeException("未登录"));
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {}
}
