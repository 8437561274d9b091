/*
 * Decides where a start goes and then closes itself: RouterHelper resolves both the target screens
 * and the chat service, and the service's methods read this activity's launch intent. finish()
 * runs after every branch, so this screen never stays behind the screen it opened.
 */
package com.welrovik.module_main.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;

import app.core.SessionManager;
import app.route.ChatRoutes;
import app.route.MainRoutes;
import app.route.UserRoutes;
import router.RouterHelper;

/**
 * Launcher and entrance of notification taps: without a valid session it leads to sign-in, with
 * one it hands the intent to the chat service, which opens the main screen.
 */
@Route(path = MainRoutes.MAIN_SPLASH_ACTIVITY_PATH, name = "Splash")
public class SplashActivity extends BaseActivity<ViewBinding> {

    @Override
    public ViewBinding createBinding() {
        return null;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SessionManager.getInstance().isLoginValid()) {
            RouterHelper.getInstance().build(UserRoutes.USER_SIGN_IN_ACTIVITY_PATH).navigation(this);
        } else {
            ChatService chatService = (ChatService) RouterHelper.getInstance().build(ChatRoutes.CHAT_SERVICE_PATH).navigation(this);
            // The router returns null when no chat service is registered. The main screen is then
            // opened directly, and the launch intent is never read.
            if (chatService == null) {
                RouterHelper.getInstance().build(MainRoutes.MAIN_ACTIVITY_PATH).navigation(this);
            } else if (chatService.isChatIntent(getIntent())) {
                // A chat intent only gets markRead, called with the id parsed from it. Any other
                // intent goes whole to handleIntent.
                chatService.markRead(chatService.parseChatId(getIntent()), this);
            } else {
                chatService.handleIntent(getIntent(), this);
            }
        }
        finish();
    }
}
