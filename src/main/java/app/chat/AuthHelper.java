/*
 * Wraps the IM SDK's AuthService so a caller can log in with an account and token and can log out
 * again. The outcome reaches the caller's own RequestCallback2 as a success with no arguments, an
 * error code or an exception.
 */
package app.chat;

import app.callback.RequestCallback2;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class AuthHelper {
        public static void login2(String account, String token, final RequestCallback2 callback) {
        final LoginInfo info = new LoginInfo(account, token, null, 0);
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // Each forwarder checks the callback for null first, so a caller that ignores the
                // outcome may pass null and the login still runs.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    public static void logout2() {
        NIMClient.getService(AuthService.class).logout();
    }

}
