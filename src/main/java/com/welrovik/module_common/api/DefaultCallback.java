/*
 * Supplies a base Callback2 whose onFailure reacts to shared error codes: code 1 opens the sign-in
 * route, and the service, retry and timeout codes each show a toast. The success, cancel and
 * finish hooks are empty, so a subclass overrides only those it needs.
 */
package com.welrovik.module_common.api;

import android.content.Context;

import com.welrovik.module_base.MyApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import app.config.AppResources;
import app.navigation.ArrivalNavigationCallback;
import toast.ToastUtils;
import retrofit2.Response;

public abstract class DefaultCallback<T> implements ErrorHandlingCallAdapter.Callback2<T> {

    @Deprecated
    public DefaultCallback(Context context) {
        // The context argument is not stored, so the object is built exactly as by the no-argument
        // constructor.
        this();
    }

    public DefaultCallback(){

    }
    @Override
    public void onSuccess(Response<T> response) {

    }

    /**
     * Any code not matched below, such as CODE_UNKNOWN_ERROR or another body code, gets no
     * reaction, and an override that skips super loses all four reactions.
     */
    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // Code 1 opens the sign-in screen
        if (errorCode==1){
            // A body code of 1 passed on by SuccessRunnable lands here, and the route is opened
            // with the application context rather than an activity.
            ARouter.getInstance().build("/user/sign_in/activity").navigation(MyApplication.getInstance().getApplicationContext(), new ArrivalNavigationCallback());
        }
        else if (errorCode==ErrorHandlingCallAdapter.CODE_SERVICE_ERROR){
            ToastUtils.showShort(AppResources.StringRes.common_service_response_error);
        }
        else if (errorCode==ErrorHandlingCallAdapter.CODE_NETWORK_RETRY){
            ToastUtils.showShort(AppResources.StringRes.common_response_fail_retry);
        }
        else if (errorCode==ErrorHandlingCallAdapter.CODE_TIMEOUT){
            ToastUtils.showLong(AppResources.StringRes.common_response_code_not_network_available_0);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }
}
