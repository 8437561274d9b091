/*
 * Starts each third-party login, turns its result into a backend sign-in request and routes the
 * session that comes back. Facebook results reach the registered callback through
 * onActivityResult, which forwards them to the lazily created CallbackManager. Google results come
 * back to the same method under RC_GOOGLE_SIGN_IN. Both paths show the progress dialog before the
 * request and share SignInCallback, which differs only in its failure text. The account and
 * register buttons only navigate.
 */
package com.welrovik.module_user.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.route.service.interfaces.msg.ChatService;
import com.welrovik.module_user.databinding.UserActivitySignInBinding;

import java.util.Arrays;

import api.model.AvatarRequest;
import api.model.CreateRecordRequest;
import app.api3.ApiRequests;
import app.callback.RequestCallback2;
import app.core.SessionManager;
import app.model.UserSession;
import app.route.ChatRoutes;
import app.route.MainRoutes;
import app.route.UserRoutes;
import bus.EventBusHelper;
import event.AuthEventType;
import manager.ActivityManager2;
import res.R;
import response.ApiResponse;
import retrofit2.Response;
import router.RouterHelper;
import toast.ToastUtils;

/**
 * Sign-in / welcome screen: account login, registration, and Facebook or Google sign-in. A third
 * party sign-in sends its token with the same keys as the account binding of that provider.
 */
@Route(path = UserRoutes.USER_SIGN_IN_ACTIVITY_PATH, name = "Sign In")
public class SignInActivity extends BaseActivity<UserActivitySignInBinding> {

    /**
     * Request code given to the Google sign-in intent. onActivityResult matches it to tell the
     * Google result apart from other results.
     */
    public static final int RC_GOOGLE_SIGN_IN = 9001;

    /**
     * Null until the first Facebook tap. Once it is set, every activity result is also forwarded
     * to it.
     */
    public CallbackManager callbackManager;

    @Override
    public UserActivitySignInBinding createBinding() {
        return UserActivitySignInBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.accountButton.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_LOGIN_ACCOUNT_ACTIVITY_PATH).navigation(this));
        binding.registerButton.setOnClickListener(v -> RouterHelper.getInstance().build(UserRoutes.USER_REGISTER_STEP1_ACTIVITY_PATH).navigation(this));
        binding.facebookButton.setOnClickListener(v -> startFacebookLogin());
        binding.googleButton.setOnClickListener(v -> startGoogleSignIn());
    }

    public final void startFacebookLogin() {
        // The callback is registered only once per activity instance. Later taps reuse it and just
        // call logIn again.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The backend request needs both the user id and the token of the access
                    // token. A result without them gets the Facebook failure toast instead.
                    if (loginResult != null && loginResult.getAccessToken() != null && loginResult.getAccessToken().getUserId() != null) {
                        showProgressDialog();
                        ApiRequests.loginWithFacebook(SignInActivity.this, new AvatarRequest(loginResult.getAccessToken().getUserId(),
                                loginResult.getAccessToken().getToken()), new SignInCallback(R.string.user_sign_in_auth_failure_facebook));
                    } else {
                        showFailure(R.string.user_sign_in_auth_failure_facebook);
                    }
                    // The SDK login is ended after each success, whether or not a request was
                    // sent, so the next tap starts a new login.
                    LoginManager.getInstance().logOut();
                }

                // A cancelled Facebook login shows nothing. A cancelled Google sign-in is
                // different: it lands in the ApiException branch and shows a toast.
                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException e) {
                    showFailure(R.string.user_sign_in_auth_failure_facebook);
                    LoginManager.getInstance().logOut();
                }
            });
        }
        LoginManager.getInstance().logIn(this, Arrays.asList("public_profile", "user_gender"));
    }

    public final void startGoogleSignIn() {
        // Asks for an id token and the email. Only the id token is sent to the backend, wrapped in
        // CreateRecordRequest.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        startActivityForResult(GoogleSignIn.getClient(this, gso).getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, since the Facebook callback fires only through this
        // call.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when the sign-in failed or was cancelled, so no
                // progress dialog is shown on those paths.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                showProgressDialog();
                ApiRequests.loginWithGoogle(this, new CreateRecordRequest(account.getIdToken()), new SignInCallback(R.string.user_sign_in_auth_failure_google));
            } catch (ApiException e) {
                showFailure(R.string.user_sign_in_auth_failure_google);
            }
        }
    }

    public final void showFailure(int stringId) {
        ToastUtils.makeErrorText(this, getString(stringId)).show();
    }

    /**
     * As in LoginAccountActivity: IM sign-in first, then the session is saved and the main screen
     * opened; an IM failure only hides the loading. A new account whose profile is not complete
     * (UserSession.vip, stored as AppPreferences.dataComplete) is saved and goes through registration
     * (RegisterStep1Activity with the session, then step 2, which signs in to IM).
     */
    public class SignInCallback extends DefaultCallback<ApiResponse<UserSession>> {
        /**
         * String resource shown by onFailure, naming the provider whose sign-in failed.
         */
        public final int failureText;

        public SignInCallback(int failureText) {
            this.failureText = failureText;
        }

        @Override
        public void onSuccess(Response<ApiResponse<UserSession>> response) {
            super.onSuccess(response);
            UserSession session = response.body().getData();
            // Returns before the chat service is looked up, so this path never posts the LOGIN
            // event and never clears the task.
            if (!session.isVip()) {
                SessionManager.getInstance().saveLoginResult(session, false);
                RouterHelper.getInstance().build(UserRoutes.USER_REGISTER_STEP1_ACTIVITY_PATH)
                        .withSerializable("loginResponse", session).navigation(SignInActivity.this);
                dismissProgressDialog();
                return;
            }
            // Without a chat service the dialog is dismissed and the user stays on this screen.
            // The session is not saved here.
            ChatService chatService = (ChatService) RouterHelper.getInstance().build(ChatRoutes.CHAT_SERVICE_PATH).navigation(SignInActivity.this);
            if (chatService == null) {
                dismissProgressDialog();
                return;
            }
            chatService.sendMessage(session.getProfile().getSignature(), session.getNickname(), new RequestCallback2() {
                @Override
                public void onSuccess() {
                    // Only this success path saves the session with true. It is saved before the
                    // LOGIN event is posted and before the main screen is requested.
                    SessionManager.getInstance().saveLoginResult(session, true);
                    EventBusHelper.getInstance().post(AuthEventType.LOGIN);
                    RouterHelper.getInstance().build(MainRoutes.MAIN_ACTIVITY_PATH).navigation(SignInActivity.this, new NavigationCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // clearTask runs only once the main screen has arrived, so a failed
                            // navigation leaves the current stack in place.
                            ActivityManager2.getInstance().clearTask();
                        }

                        @Override
                        public void onFound(Postcard postcard) {}

                        @Override
                        public void onInterrupt(Postcard postcard) {}

                        @Override
                        public void onLost(Postcard postcard) {}
                    });
                    dismissProgressDialog();
                }

                @Override
                public void onFailed(int code) {
                    // On failure or exception the dialog is only dismissed. No toast is shown and
                    // the session is not saved.
                    dismissProgressDialog();
                }

                @Override
                public void onException(Throwable t) {
                    dismissProgressDialog();
                }
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            // Backend errors dismiss the dialog and show the provider text given at construction.
            // For example, a request sent from onActivityResult shows the Google text.
            super.onFailure(code, msg);
            dismissProgressDialog();
            showFailure(failureText);
        }
    }
}
