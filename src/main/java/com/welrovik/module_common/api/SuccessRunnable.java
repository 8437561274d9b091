package com.welrovik.module_common.api;

import model.BaseResponse;
import pc.d0_2;

public class SuccessRunnable implements Runnable{
    public final MainThreadCallback mainThreadCallback;
    public final d0_2 response;

    public SuccessRunnable(MainThreadCallback mainThreadCallback, d0_2 response) {
        this.mainThreadCallback = mainThreadCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // Set by the lifecycle observer on ON_DESTROY. In that case nothing is delivered, not even
        // onFinish.
        if (mainThreadCallback.adapter.canceled)return;
        mainThreadCallback.adapter.detachLifecycle(mainThreadCallback.owner);
        // Only status 200 is checked for a body code. Other 2xx statuses go to the service-error
        // branch.
        if (response.b() == 200){
            if (response.a() instanceof BaseResponse){
                // A body code of 0 means success
                int apiCode = ((BaseResponse) response.a()).getCode();
                // A nonzero body code is passed to onFailure unchanged, so a code of 1 reaches
                // DefaultCallback as a sign-in request.
                if (apiCode==0){
                    mainThreadCallback.callback.onSuccess(response);
                }
                else {
                    mainThreadCallback.callback.onFailure(apiCode,((BaseResponse) response.a()).getMessage());
                }
            }
            else {
                // A body that is not a BaseResponse, including a null body, counts as success.
                mainThreadCallback.callback.onSuccess(response);
            }
        }
        else {
            if (response.b()==504){
                mainThreadCallback.callback.onFailure(ErrorHandlingCallAdapter.CODE_TIMEOUT, response.h());
            }
            else {
                // The message is the status as text, for example "500".
                mainThreadCallback.callback.onFailure(ErrorHandlingCallAdapter.CODE_SERVICE_ERROR, response.b() + "");
            }
        }
        mainThreadCallback.callback.onFinish();
    }
}
