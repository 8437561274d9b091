/*
 * Chat, photo and call requests over a Retrofit interface: service() creates its implementation
 * once and caches it, and each static wrapper builds one call and enqueues it, so results come
 * back only through the callback. Wrapper names do not always match the endpoint, and the two
 * fetchBalance overloads differ only by request type, which picks the endpoint at compile time.
 */
package app.api;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter.MyCall;

import java.util.List;

import bean.CallCheckResult;
import entity.RecentContactItem;
import entity.CallPermission;
import model.TokenData;
import network.ServiceLocator;
import paging.PageRequest;
import photo.PrivatePhotoResult;
import photo.PrivatePhotoState;
import profile.UserResponse;
import request.AllowCallRequest;
import request.CallCheckRequest;
import request.DiamondCostRequest;
import request.ListRequest;
import request.PrivatePhotoRequest;
import request.TokenRequest;
import request.UserRequest;
import response.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.POST;
import team.MessageList;

/**
 * Chat and call requests, each enqueued at once.
 */
public class ApiRepository {
    /**
     * Retrofit interface: each method POSTs its argument as the request body to the path shown and
     * returns a MyCall from the error-handling call adapter. The leading slash makes each path
     * absolute, so Retrofit keeps only the host of the base URL and drops any path the base URL
     * has.
     */
    public interface Service {
        @POST("/user/list")
        MyCall<ApiResponse<List<UserResponse>>> queryUsers(@Body ListRequest body);

        @POST("/photo/buy")
        MyCall<ApiResponse<PrivatePhotoResult>> buyPrivatePhoto(@Body PrivatePhotoRequest body);

        @POST("/photo/state")
        MyCall<ApiResponse<PrivatePhotoState>> getPrivatePhotoState(@Body UserRequest body);

        @POST("/team/messages")
        MyCall<ApiResponse<MessageList>> fetchTeamMessages(@Body PageRequest body);

        @POST("/call/check")
        MyCall<ApiResponse<CallCheckResult>> checkCall(@Body CallCheckRequest body);

        @POST("/call/allow")
        MyCall<ApiResponse<CallPermission>> allowCall(@Body AllowCallRequest body);

        @POST("/call/charge")
        MyCall<ApiResponse<RecentContactItem>> chargeCall(@Body DiamondCostRequest body);

        @POST("/call/token")
        MyCall<ApiResponse<TokenData>> fetchRtcToken(@Body TokenRequest body);
    }

    private static Service service;

    /**
     * Synchronized on the class so that callers racing on first use still share one created
     * implementation.
     */
    private static synchronized Service service() {
        if (service == null) {
            service = ServiceLocator.getInstance().create(Service.class);
        }
        return service;
    }

    public static void queryUsers(LifecycleOwner owner, ListRequest request, DefaultCallback<ApiResponse<List<UserResponse>>> callback) {
        service().queryUsers(request).enqueue(owner, callback);
    }

    public static void buyPrivatePhoto(LifecycleOwner owner, PrivatePhotoRequest request, DefaultCallback<ApiResponse<PrivatePhotoResult>> callback) {
        service().buyPrivatePhoto(request).enqueue(owner, callback);
    }

    public static void getPrivatePhotoState(LifecycleOwner owner, UserRequest request, DefaultCallback<ApiResponse<PrivatePhotoState>> callback) {
        service().getPrivatePhotoState(request).enqueue(owner, callback);
    }

    /**
     * Despite the name, fetches a page of team messages from /team/messages.
     */
    public static void fetchDetail(LifecycleOwner owner, PageRequest request, DefaultCallback<ApiResponse<MessageList>> callback) {
        service().fetchTeamMessages(request).enqueue(owner, callback);
    }

    /**
     * With a CallCheckRequest this overload posts to /call/check.
     */
    public static void fetchBalance(LifecycleOwner owner, CallCheckRequest request, DefaultCallback<ApiResponse<CallCheckResult>> callback) {
        service().checkCall(request).enqueue(owner, callback);
    }

    /**
     * With an AllowCallRequest this overload posts to /call/allow instead.
     */
    public static void fetchBalance(LifecycleOwner owner, AllowCallRequest request, DefaultCallback<ApiResponse<CallPermission>> callback) {
        service().allowCall(request).enqueue(owner, callback);
    }

    /**
     * Posts to /call/charge, whatever the name suggests.
     */
    public static void fetchRecord(LifecycleOwner owner, DiamondCostRequest request, DefaultCallback<ApiResponse<RecentContactItem>> callback) {
        service().chargeCall(request).enqueue(owner, callback);
    }

    /**
     * Fetches the call token from /call/token and, unlike the other wrappers, enqueues with no
     * LifecycleOwner.
     */
    public static void fetchItemById(TokenRequest request, DefaultCallback<ApiResponse<TokenData>> callback) {
        service().fetchRtcToken(request).enqueue(callback);
    }
}
