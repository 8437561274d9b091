/*
 * Static entry points that hand each gift request to shared API helpers. Each one passes its
 * LifecycleOwner and DefaultCallback through unchanged, and the callback receives the ApiResponse.
 */
package network;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_common.api.DefaultCallback;

import java.util.List;

import app.api.SayHiApi;
import app.api3.ApiRequests;
import app.model.IntField;
import model.Gift;
import model.SendResult;
import request.GiftListRequest;
import request.GiftSendRequest;
import response.ApiResponse;

/**
 * Gift dialog requests: the diamond balance, the gift list and sending a gift.
 */
public class GiftApi {
    /**
     * Reuses the config request, whose IntField answer carries the balance; no separate balance
     * call is made here.
     */
    public static void getBalance(LifecycleOwner owner, DefaultCallback<ApiResponse<IntField>> callback) {
        ApiRequests.fetchConfig(owner, callback);
    }

    public static void getGifts(LifecycleOwner owner, GiftListRequest request, DefaultCallback<ApiResponse<List<Gift>>> callback) {
        ApiRequests.getService().fetchGifts(request).enqueue(owner, callback);
    }

    /**
     * Goes through SayHiApi rather than calling the service directly.
     */
    public static void sendGift(LifecycleOwner owner, GiftSendRequest request, DefaultCallback<ApiResponse<SendResult>> callback) {
        SayHiApi.sendGift(owner, request, callback);
    }
}
