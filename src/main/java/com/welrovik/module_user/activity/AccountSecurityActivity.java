/*
 * Lets the signed-in user see their account and link or unlink Google and Facebook sign-in to it.
 * On create it registers the Facebook login callback, hides both provider rows, disables their
 * buttons and fetches the linked-account list. updateLinkStates then marks each linked provider's
 * button selected and reveals the rows. Clicking an unselected button runs that provider's
 * sign-in, whose result comes back through onActivityResult and ends in a bind request carrying
 * the provider token. Clicking a selected button sends an unbind request. Each request shows
 * loading, and on success the button flips without refetching the list.
 */
package com.welrovik.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_user.databinding.UserActivityAccountSecurityBinding;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import app.api3.ApiRequests;
import app.core.SessionManager;
import app.model.NameFlag;

import utils.Logger;

import toast.ToastUtils;

import retrofit2.Response;

import api.model.BindDeviceRequest;
import api.model.CancelRequest;
import api.model.ComplaintRequest;

import response.ApiResponse;

import java.util.Arrays;
import java.util.List;

import res.Resources2;

public class AccountSecurityActivity extends BaseActivity<UserActivityAccountSecurityBinding> {
    //google登录
    public static final int RC_GOOGLE_SIGN_IN = 9001;
    /**
     * Built anew by each startGoogleSignIn call and kept so handleGoogleSignInResult can sign that
     * client out once a result arrives.
     */
    public GoogleSignInClient googleSignInClient;
    //facebook登录
    public CallbackManager callbackManager;

    /**
     * Starts this screen with an explicit Intent from the given context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    public UserActivityAccountSecurityBinding createBinding() {
        return UserActivityAccountSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so a Facebook result delivered through onActivityResult has a callback
        // to reach; onDestroy unregisters it.
        initFacebookLogin();
        getTitleBar().setTitle(getResources().getString(Resources2.StringIds.user_Account_and_security));
        getTitleBar().setActionBarLineHeight(3);
        binding.account.setText(SessionManager.getInstance().getAccount());
        loadLinkedAccounts();
        // Both buttons start unclickable and both rows hidden, and only updateLinkStates turns
        // them back on; the onFailure shown below does not reveal them.
        binding.linkGoogle.setClickable(false);
        binding.linkFacebook.setClickable(false);
        binding.facebookLayout.setVisibility(View.GONE);
        binding.googleLayout.setVisibility(View.GONE);
    }

    public final void loadLinkedAccounts() {
        // Fetches the server's list of provider names with an enabled flag and passes its data to
        // updateLinkStates.
        ApiRequests.fetchLinkedAccounts(this, new DefaultCallback<ApiResponse<List<NameFlag>>>(AccountSecurityActivity.this) {
            @Override
            public void onSuccess(Response<ApiResponse<List<NameFlag>>> response) {
                super.onSuccess(response);
                updateLinkStates(response.body().data());
            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
            }
        });
    }

    /**
     * The selected state is the only record of whether a provider is linked, and onAccountClick
     * reads it to choose unbind over bind. Names other than "facebook" and "google" are ignored,
     * and for a duplicate name the later entry wins. A provider missing from the list keeps its
     * layout defaults, and even an empty list makes both rows visible and clickable.
     */
    public final void updateLinkStates(List<NameFlag> data) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).name, "facebook")) {
                if (data.get(i).enabled) {
                    binding.linkFacebook.setSelected(true);
                    binding.linkFacebook.setText(Resources2.StringIds.user_Unlink);
                } else {
                    binding.linkFacebook.setSelected(false);
                    binding.linkFacebook.setText(Resources2.StringIds.user_Link);
                }
            }
            if (TextUtils.equals(data.get(i).name, "google")) {
                if (data.get(i).enabled) {
                    binding.linkGoogle.setSelected(true);
                    binding.linkGoogle.setText(Resources2.StringIds.user_Unlink);
                } else {
                    binding.linkGoogle.setSelected(false);
                    binding.linkGoogle.setText(Resources2.StringIds.user_Link);
                }
            }
        }
        binding.linkGoogle.setClickable(true);
        binding.linkFacebook.setClickable(true);
        binding.facebookLayout.setVisibility(View.VISIBLE);
        binding.googleLayout.setVisibility(View.VISIBLE);
    }

    // 初始化 Facebook 登录
    public final void initFacebookLogin() {
        // Receives the activity results passed on by dispatchFacebookActivityResult and sends them
        // to the callback registered below.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            // 登录成功
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The bind needs the user id, so a null result, access token or user id is treated
                // as an authentication failure.
                if (loginResult != null &&
                        loginResult.getAccessToken() != null &&
                        loginResult.getAccessToken().getUserId() != null) {
                    bindFacebookAccount(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken());
                } else {
                    ToastUtils.error(AccountSecurityActivity.this, getString(Resources2.StringIds.user_sign_in_auth_failure_facebook)).show();
                }
                // Clears the SDK's logged-in state once the id and token strings have been handed
                // to bindFacebookAccount, so nothing stays signed in locally.
                LoginManager.getInstance().logOut();
            }

            // 登录被取消
            @Override
            public void onCancel() {
                // 用户取消 Facebook 登录
            }

            // 登录发生错误
            @Override
            public void onError(FacebookException e) {
                // 处理错误
                ToastUtils.error(AccountSecurityActivity.this, getString(Resources2.StringIds.user_sign_in_auth_failure_facebook)).show();
                // Also logs out on error, so a retry starts with no leftover login.
                LoginManager.getInstance().logOut();
            }
        });
    }

    /**
     * Sends the Facebook user id and access token to the server as a CancelRequest. On success the
     * button switches to Unlink and selected, which makes the next click unbind.
     */
    public final void bindFacebookAccount(String userId, String accessToken) {
        showLoading();
        CancelRequest cancelRequest = new CancelRequest(userId, accessToken);
        ApiRequests.bindFacebook(AccountSecurityActivity.this, cancelRequest, new DefaultCallback<ApiResponse<Void>>(AccountSecurityActivity.this) {
            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.success(AccountSecurityActivity.this, getResources().getString(Resources2.StringIds.bind_success)).show();
                binding.linkFacebook.setText(Resources2.StringIds.user_Unlink);
                binding.linkFacebook.setSelected(true);
            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                ToastUtils.error(AccountSecurityActivity.this, getResources().getString(Resources2.StringIds.bind_failed)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Pairs with the showLoading call at the start of this method.
                hideLoading();
            }
        });
    }


    /**
     * Tries the installed Facebook app first and falls back to a web login. The outcome returns
     * through onActivityResult to the callback set up in initFacebookLogin.
     */
    public final void startFacebookLogin() {
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_gender"));
    }

    public final void startGoogleSignIn() {
        // Requesting an ID token makes the returned account carry the token that bindGoogleAccount
        // sends to the server.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // 使用旧版启动方式
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    /**
     * type is the provider name passed by onAccountClick. After a successful unbind, only "google"
     * or "facebook" resets a button to Link and unselected.
     */
    public final void unbindAccount(String type) {
        showLoading();
        ApiRequests.unbindAccount(this, new ComplaintRequest(type), new DefaultCallback<ApiResponse<Void>>(AccountSecurityActivity.this) {
            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.success(AccountSecurityActivity.this, getResources().getString(Resources2.StringIds.unbind_success)).show();
                if (TextUtils.equals(type, "google")) {
                    binding.linkGoogle.setText(Resources2.StringIds.user_Link);
                    binding.linkGoogle.setSelected(false);
                } else if (TextUtils.equals(type, "facebook")) {
                    binding.linkFacebook.setText(Resources2.StringIds.user_Link);
                    binding.linkFacebook.setSelected(false);
                }

            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                // A status of 63 gets the dedicated unbind-failure hint; every other status gets
                // the generic network-retry message.
                if (status == 63) {
                    ToastUtils.error(AccountSecurityActivity.this, getResources().getString(Resources2.StringIds.unbind_failed_hint)).show();
                } else {
                    ToastUtils.error(AccountSecurityActivity.this, getResources().getString(Resources2.StringIds.net_error_click_again)).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Every result goes to the Facebook manager, but only results carrying RC_GOOGLE_SIGN_IN are
     * parsed as a Google sign-in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchFacebookActivityResult(requestCode, resultCode, data);
        // 处理 Google 登录回调
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // A cancelled or failed sign-in shows up as an ApiException from getResult, which
            // handleGoogleSignInResult catches.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        }
    }

    // 将回调结果交给 Facebook 登录处理
    public final void dispatchFacebookActivityResult(int requestCode, int resultCode, Intent data) {
        // Guards against a result arriving before initFacebookLogin has created the manager.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Extracts the ID token, starts the bind, then signs the client out so the next link attempt
     * asks for an account again. On ApiException it only logs and shows an error toast, and
     * nothing is bound.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String token = account.getIdToken();
            bindGoogleAccount(token);
            if (googleSignInClient != null) {
                // 注销
                googleSignInClient.signOut();
            }
        } catch (ApiException e) {
            // 登录失败，处理错误
            Logger.error("AccountSecurity", "Google sign in failed", e);
            ToastUtils.error(AccountSecurityActivity.this, getString(Resources2.StringIds.user_sign_in_auth_failure_google)).show();
        }
    }

    /**
     * Posts the Google ID token as a BindDeviceRequest; on success the Google button is marked
     * linked without refetching the list.
     */
    public final void bindGoogleAccount(String idToken) {
        showLoading();
        ApiRequests.bindGoogle(this, new BindDeviceRequest(idToken), new DefaultCallback<ApiResponse<Void>>(AccountSecurityActivity.this) {
            @Override
            public void onSuccess(Response<ApiResponse<Void>> response) {
                super.onSuccess(response);
                ToastUtils.success(AccountSecurityActivity.this, getResources().getString(Resources2.StringIds.bind_success)).show();
                binding.linkGoogle.setText(Resources2.StringIds.user_Unlink);
                binding.linkGoogle.setSelected(true);
            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                ToastUtils.error(AccountSecurityActivity.this, getResources().getString(Resources2.StringIds.bind_failed)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * LoginManager is a singleton, so without this the callback would stay registered after the
     * activity is destroyed.
     */
    public final void unregisterFacebookCallback() {
        if (null != callbackManager) {
            LoginManager.getInstance().unregisterCallback(callbackManager);
        }
    }

    /**
     * Dispatches by view id. On a provider button, the selected state chooses unbind over that
     * provider's sign-in. On the password row, isRealName chooses the change-password flow over
     * the set-password flow.
     */
    public void onAccountClick(View view) {
        if (view.getId() == Resources2.Ids.tv_link_facebook) {
            if (binding.linkFacebook.isSelected()) {
                unbindAccount("facebook");
            } else {
                //绑定facebook
                startFacebookLogin();
            }
        } else if (view.getId() == Resources2.Ids.tv_link_google) {
            if (binding.linkGoogle.isSelected()) {
                unbindAccount("google");
            } else {
                //绑定google
                startGoogleSignIn();
            }
        } else if (view.getId() == Resources2.Ids.ll_modify_password) {
            if (SessionManager.getInstance().isRealName()) {
                SetPasswordActivity.startChangePassword(this);
            } else {
                SetPasswordActivity.startSetPassword(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFacebookCallback();
    }


}
