/*
 * Signs a user in with an account number and password. The fields are pre-filled from the saved
 * session. A click on the login button validates the trimmed input and calls the password-login
 * endpoint. On success, the chat service found through the router is called with data from the
 * response. The session is saved, a LOGIN event is posted and the main screen is opened only after
 * that call succeeds, and the task is cleared once the main screen arrives. The loggedIn flag
 * controls the transition animation used when the screen finishes.
 */
package com.welrovik.module_user.activity;

import app.core.SessionManager;
import app.callback.RequestCallback2;
import app.api3.ApiRequests;

import router.RouterHelper;
import manager.ActivityManager2;
import util.ClickUtils;
import toast.ToastUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_user.databinding.UserActivityLoginAccountBinding;

import bus.EventBusHelper;

import api.model.RegisterRequest;

import retrofit2.Response;

import response.ApiResponse;

import app.model.UserSession;

import event.AuthEventType;

import res.Resources2;

@Route(path = "/user/login/account/activity", name = "Login Account")
public class LoginAccountActivity extends BaseActivity<UserActivityLoginAccountBinding> implements View.OnClickListener {

    /**
     * Set only when the chat step succeeds; finish reads it to choose a fade transition.
     */
    public boolean loggedIn;

    @Override
    public void finish() {
        super.finish();
        // The fade transition is applied only after a completed login; other exits keep the
        // default animation.
        if (loggedIn) {
            overridePendingTransition(Resources2.AnimIds.common_activity_fade_in, Resources2.AnimIds.common_activity_fade_out);
        }
    }

    @Override
    public UserActivityLoginAccountBinding createBinding() {
        return UserActivityLoginAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fillSavedAccount();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored, so two login requests cannot start back to back.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == Resources2.Ids.btn_login) {
            submitLogin();
        }
    }

    public final void submitLogin() {
        // The input is trimmed, so a value of spaces alone counts as empty and only shows a
        // prompt.
        String phoneNumber = binding.accountNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.makeText(this, getString(Resources2.StringIds.user_login_account_prompt_account)).show();
            return;
        }

        String password = binding.passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.makeText(this, getString(Resources2.StringIds.user_login_account_prompt_password)).show();
            return;
        }

        // Every exit path below calls hideLoading itself, because onFinish does not.
        showLoading();
        ApiRequests.loginWithPassword(this, new RegisterRequest(phoneNumber, password), new DefaultCallback<ApiResponse<UserSession>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<UserSession>> response) {
                super.onSuccess(response);
                // If no chat service is found, loading is hidden and nothing is saved, so the user
                // stays on this screen logged out.
                ChatService chatService = (ChatService) RouterHelper.getInstance().build("/chat/service").navigation(LoginAccountActivity.this);
                if (chatService != null) {
                    // The profile signature and the nickname from the login response are passed to
                    // the chat service.
                    chatService.sendMessage(response.body().getData().getProfile().getSignature(),
                            response.body().getData().getNickname(),
                            new RequestCallback2() {
                                @Override
                                public void onSuccess() {
                                    loggedIn = true;
                                    UserSession session = response.body().getData();
                                    // Saved before the LOGIN event is posted and navigation
                                    // starts, so subscribers that read SessionManager already find
                                    // the new session.
                                    SessionManager.getInstance().saveLoginResult(session, true);

                                    EventBusHelper.getInstance().post(AuthEventType.LOGIN);

                                    RouterHelper.getInstance().build("/main/activity").navigation(LoginAccountActivity.this, new NavigationCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            // Runs only when the main screen is actually reached,
                                            // so the earlier screens are cleared after it is on
                                            // top.
                                            ActivityManager2.getInstance().clearTask();
                                        }

                                        @Override
                                        public void onFound(Postcard postcard) {}

                                        @Override
                                        public void onInterrupt(Postcard postcard) {}

                                        @Override
                                        public void onLost(Postcard postcard) {}
                                    });
                                    hideLoading();
                                }

                                @Override
                                public void onFailed(int code) {
                                    // A chat failure only hides loading; loggedIn stays false and
                                    // no message is shown.
                                    hideLoading();

                                }

                                @Override
                                public void onException(Throwable exception) {
                                    hideLoading();
                                }
                            });
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                hideLoading();
                // A failed password login shows a generic failure toast and leaves both fields as
                // they were.
                ToastUtils.makeErrorText(LoginAccountActivity.this, getString(Resources2.StringIds.user_login_account_prompt_login_failed)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Pre-fills the saved account and password.
     */
    public final void fillSavedAccount() {
        binding.accountNumberInput.setText(SessionManager.getInstance().getAccount());
        binding.passwordInput.setText(SessionManager.getInstance().getPassword());
    }
}
