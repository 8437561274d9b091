/*
 * Runs on the main thread for each HTTP response Retrofit delivers and sorts it into success or
 * failure, checking the HTTP status first and then, for ApiResponse bodies, the code inside the
 * body.
 */
package com.welrovik.module_common.api;

import response.ApiResponse;
import retrofit2.Response;

public class SuccessRunnable implements Runnable{
    public final MainThreadCallback mainThreadCallback;
    public final Response response;

    public SuccessRunnable(MainThreadCallback mainThreadCallback, Response response) {
        this.mainThreadCallback = mainThreadCallback;
        this.response = response;
    }

    @Override
    public void run() {
        if (mainThreadCallback.adapter.canceled)return;
        mainThreadCallback.adapter.detachLifecycle(mainThreadCallback.owner);
        // Only exactly 200 counts as HTTP success here; a 201 or 204 falls to the failure branch
        // as CODE_SERVICE_ERROR.
        if (response.code() == 200){
            if (response.body() instanceof ApiResponse){
                // A body code of 0 means success
                int apiCode = ((ApiResponse) response.body()).getCode();
                if (apiCode==0){
                    mainThreadCallback.callback.onSuccess(response);
                }
                else {
                    // The body's own code is passed through unchanged, so a body code of 1 reaches
                    // DefaultCallback and opens sign-in.
                    mainThreadCallback.callback.onFailure(apiCode,((ApiResponse) response.body()).getMessage());
                }
            }
            else {
                // A body that is not an ApiResponse, including a null body, counts as success.
                mainThreadCallback.callback.onSuccess(response);
            }
        }
        else {
            if (response.code()==504){
                mainThreadCallback.callback.onFailure(ErrorHandlingCallAdapter.CODE_TIMEOUT, response.message());
            }
            else {
                // The status becomes the message, so a 500 gives onFailure(CODE_SERVICE_ERROR,
                // "500").
                mainThreadCallback.callback.onFailure(ErrorHandlingCallAdapter.CODE_SERVICE_ERROR, response.code() + "");
            }
        }
        mainThreadCallback.callback.onFinish();
    }
}
