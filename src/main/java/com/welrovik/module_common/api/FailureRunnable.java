/*
 * Runs on the main thread after a Retrofit failure and turns the throwable into Callback2 calls:
 * nothing at all if the call was dropped at ON_DESTROY, otherwise onCancel or onFailure followed
 * by onFinish.
 */
package com.welrovik.module_common.api;

import android.text.TextUtils;

import java.io.IOException;

public class FailureRunnable implements Runnable{
    public final MainThreadCallback mainThreadCallback;
    public final Throwable throwable;

    public FailureRunnable(MainThreadCallback mainThreadCallback, Throwable throwable) {
        this.mainThreadCallback = mainThreadCallback;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        // A dropped call gets no callback at all, not even onFinish.
        if (mainThreadCallback.adapter.canceled)return;
        mainThreadCallback.adapter.detachLifecycle(mainThreadCallback.owner);

        // Example: an IOException with message "timeout" gives onFailure(CODE_NETWORK_RETRY,
        // "timeout"); a null or empty message gives the same code with that message; an
        // IllegalStateException gives CODE_UNKNOWN_ERROR.
        if (throwable instanceof IOException){
            if (!TextUtils.isEmpty(throwable.getMessage())) {
                // These messages are reported as a cancellation, not a failure
                if (throwable.getMessage().equals("Socket closed") || throwable.getMessage().equals("Canceled")) {
                    mainThreadCallback.callback.onCancel();
                }  else {
                    mainThreadCallback.callback.onFailure(ErrorHandlingCallAdapter.CODE_NETWORK_RETRY, throwable.getMessage());
                }
            }
            else {
                mainThreadCallback.callback.onFailure(ErrorHandlingCallAdapter.CODE_NETWORK_RETRY, throwable.getMessage());
            }
        }
        else {
            mainThreadCallback.callback.onFailure(ErrorHandlingCallAdapter.CODE_UNKNOWN_ERROR, throwable.getMessage());
        }
        mainThreadCallback.callback.onFinish();
    }
}
