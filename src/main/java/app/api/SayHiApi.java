/*
 * Greeting, block, gift, event and viewer-status requests: each static method builds one call on
 * the shared service from ApiRequests and enqueues it with the owner and callback, returning
 * nothing.
 */
package app.api;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_common.api.DefaultCallback;

import api.model.EventRequest;
import app.api3.ApiRequests;
import beans.SayHiRequest;
import model.SendResult;
import request.GiftSendRequest;
import response.ApiResponse;
import result.LoginResult;
import result.SayHiResult;

/**
 * Greeting, block, gift and viewer-status requests, each enqueued at once on the shared ApiService.
 */
public class SayHiApi {
    /**
     * Fetches the viewer status, typed as a LoginResult.
     */
    public static void request(LifecycleOwner owner, DefaultCallback<ApiResponse<LoginResult>> callback) {
        ApiRequests.getService().fetchViewerStatus().enqueue(owner, callback);
    }

    public static void sayHi(LifecycleOwner owner, SayHiRequest request, DefaultCallback<ApiResponse<SayHiResult>> callback) {
        ApiRequests.getService().sayHi(request).enqueue(owner, callback);
    }

    /**
     * Same request, endpoint and result as sayHi.
     */
    public static void send(LifecycleOwner owner, SayHiRequest request, DefaultCallback<ApiResponse<SayHiResult>> callback) {
        sayHi(owner, request, callback);
    }

    /**
     * This EventRequest is the api.model one imported above.
     */
    public static void block(LifecycleOwner owner, EventRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        ApiRequests.getService().blockUser(request).enqueue(owner, callback);
    }

    public static void sendGift(LifecycleOwner owner, GiftSendRequest request, DefaultCallback<ApiResponse<SendResult>> callback) {
        ApiRequests.getService().sendGift(request).enqueue(owner, callback);
    }

    /**
     * Written fully qualified because the simple name EventRequest already refers to
     * api.model.EventRequest in this file.
     */
    public static void reportEvents(LifecycleOwner owner, app.analytics2.EventRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        ApiRequests.getService().postEvents(request).enqueue(owner, callback);
    }
}
