/*
 * Home tab requests: each static method asks ApiRequests for the shared service, builds one call
 * from the request object and enqueues it with the owner and callback, so replies arrive only
 * through the callback. Nothing is returned or cached, and calling a method twice sends two
 * requests.
 */
package api;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_common.api.DefaultCallback;

import java.util.List;

import api.model.ListRequest;
import app.api3.ApiRequests;
import app.model.UserInfo;
import homemodel.RegionItem;
import homemodel.TodayInfo;
import paging.PageRequest;
import request.RegionsRequest;
import request.SayHiRequest;
import response.ApiResponse;

/**
 * Home tab requests, each enqueued at once on the shared ApiService.
 */
public class HomeApi {
    public static void getTodayInfo(LifecycleOwner owner, DefaultCallback<ApiResponse<TodayInfo>> callback) {
        ApiRequests.getService().fetchTodayInfo().enqueue(owner, callback);
    }

    public static void getHotUsers(LifecycleOwner owner, ListRequest request, DefaultCallback<ApiResponse<List<UserInfo>>> callback) {
        ApiRequests.getService().fetchHotUsers(request).enqueue(owner, callback);
    }

    public static void getNearby(LifecycleOwner owner, PageRequest request, DefaultCallback<ApiResponse<List<UserInfo>>> callback) {
        ApiRequests.getService().fetchNearby(request).enqueue(owner, callback);
    }

    public static void getRegions(LifecycleOwner owner, RegionsRequest request, DefaultCallback<ApiResponse<List<RegionItem>>> callback) {
        ApiRequests.getService().fetchRegions(request).enqueue(owner, callback);
    }

    /**
     * Same endpoint and callback type as getRegions; both names reach the service's fetchRegions
     * call.
     */
    public static void getRegionList(LifecycleOwner owner, RegionsRequest request, DefaultCallback<ApiResponse<List<RegionItem>>> callback) {
        getRegions(owner, request, callback);
    }

    /**
     * Goes to the service's sayHiAll call; the response carries no payload, hence the Void type.
     */
    public static void sayHi(LifecycleOwner owner, SayHiRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        ApiRequests.getService().sayHiAll(request).enqueue(owner, callback);
    }
}
