/*
 * Caches the LoginResult returned by SayHiApi in a lazily created singleton and passes it to a
 * UserInfoCallback. fetchUserInfoWithOwner sends the request, stores the data on success, and
 * reports -1 when the response, body or data is missing. getCachedUserInfo and isAvailable read
 * the last stored result without a network call.
 */
package app.core;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_base.MyApplication;
import com.welrovik.module_common.api.DefaultCallback;

import response.ApiResponse;
import retrofit2.Response;
import app.api.SayHiApi;
import result.LoginResult;

/**
 *  用户信息管理类，单例（双重校验锁）
 */

public class UserInfoManager {

    private static UserInfoManager userInfoManager ;

    /**
     * Replaced only by a fetch that returns non-null data; a failed fetch keeps the previous
     * value.
     */
    private LoginResult userInfo ;

    public static UserInfoManager getInstance() {
        if( userInfoManager == null ) {
            synchronized (UserInfoManager.class) {
                if (userInfoManager == null) {
                    userInfoManager = new UserInfoManager() ;
                }
            }
        }
        return userInfoManager ;
    }

    @Nullable
    public LoginResult getCachedUserInfo() {
        return userInfo;
    }

    /**
     * True only when a result is cached and its success flag is set.
     */
    public boolean isAvailable() {
        return userInfo != null && userInfo.success ;
    }

    public void fetchUserInfo(UserInfoCallback callback) {
        // Passes a null owner through to SayHiApi.request.
        fetchUserInfoWithOwner(null, callback ) ;
    }

    public void fetchUserInfoWithOwner(LifecycleOwner owner, UserInfoCallback callback) {
        SayHiApi.request(owner, new DefaultCallback<ApiResponse<LoginResult>>(MyApplication.getContext()) {
            @Override
            public void onSuccess(Response<ApiResponse<LoginResult>> apir) {
                super.onSuccess(apir);
                // Any missing level of the response is reported as code -1 and leaves the cache
                // unchanged.
                if( apir == null || apir.body() == null || apir.body().getData() == null ) {
                    callback.onFailure( -1 ) ;
                }
                else {
                    userInfo = apir.body().getData() ;
                    callback.onSuccess( userInfo ) ;
                }
            }

            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                // Forwards the request's failure code unchanged; the message string is not passed
                // on.
                callback.onFailure( i ) ;
            }
        });
    }

    public interface UserInfoCallback {
        void onFailure( int code ) ;
        void onSuccess(LoginResult userInfo);
    }
}
