/*
 * Static front end to the ApiService interface. Each method takes request data and a
 * DefaultCallback, gets the shared service through getService, obtains one MyCall from it,
 * enqueues that call and returns it. Three methods, reportUser, reportUserWithImage and
 * uploadAvatar, build multipart request bodies from plain values and a File; the rest hand their
 * arguments to the service unchanged. The one cached ApiService lives in the static service field,
 * so whichever request runs first creates it. Every method except fetchPaymentStatus also gives
 * enqueue a LifecycleOwner.
 */
package app.api3;

import androidx.lifecycle.LifecycleOwner;

import app.api2.ApiService;

import app.model.ActiveFlag;
import app.model.AccountInfo;
import app.model.ChatFlags;
import app.model.DetailedRecord;
import app.model.EntryPage;
import app.model.IntField;
import app.model.IntPayload;
import app.model.LabelValue;
import app.model.LongStringPayload;
import app.model.MessageHolder;
import app.model.NameFlag;
import app.model.NestedListPayload;
import app.model.OptionFlag;
import app.model.PageState;
import app.model.PairPayload;
import app.model.RecordPage;
import app.model.RecordPayload;
import app.model.SimpleRecord;
import app.model.StatusInfo;
import app.model.UserInfo;
import app.model.UserSession;

import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter.MyCall;

import network.ServiceLocator;

import data.AnnouncementResponse;
import data.DetailResult;
import data.LogoutRequest;
import data.QuoteRequest;
import data.ProgressRequest;
import data.ProgressResult;
import data.ReviewRequest;
import data.ReviewStatus;

import banner.BannerItem;

import history.HistoryRequest;

import api.model.AccountRequest;
import api.model.AddressRequest;
import api.model.AvatarRequest;
import api.model.BindDeviceRequest;
import api.model.CancelRequest;
import api.model.CancelRequest2;
import api.model.ComplaintRequest;
import api.model.CourseRequest;
import api.model.CreateRecordRequest;
import api.model.DetailRequest;
import api.model.EventRequest;
import api.model.GoodsRequest;
import api.model.ItemStatusRequest;
import api.model.ListRequest;
import api.model.OptionsRequest;
import api.model.OrderRequest;
import api.model.PaymentRequest;
import api.model.QueryRequest;
import api.model.RegisterRequest;

import response.ApiResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Has no instance state; every member is static, so callers use it as ApiRequests.fetchX(owner,
 * ..., callback) without constructing it.
 */
public class ApiRequests {
    /**
     * Public and mutable, so any code that assigns it replaces the service used by every method
     * below; setting it back to null makes the next getService call build a fresh one.
     */
    public static ApiService service;

    /**
     * Lazily creates the service on first use and reuses it afterwards, so the ServiceLocator must
     * be ready before the first request is made.
     */
    public static ApiService getService() {
        if (service == null) {
            service = ServiceLocator.getInstance().create(ApiService.class);
        }
        return service;
    }

    /**
     * Pattern shared by the methods below: fetch the typed call from the service, enqueue it with
     * the owner and callback, then return the same call object.
     */
    public static MyCall<ApiResponse<List<NameFlag>>> fetchLinkedAccounts(LifecycleOwner owner, DefaultCallback<ApiResponse<List<NameFlag>>> callback) {
        final MyCall<ApiResponse<List<NameFlag>>> call = getService().fetchLinkedAccounts();
        // The request starts here, before the method returns, so the caller never needs to start
        // the returned call itself; the callback receives the result.
        call.enqueue(owner, callback);
        // Returning the call lets the caller keep a reference to the request that is already in
        // flight.
        return call;
    }
    public static MyCall<ApiResponse<List<AnnouncementResponse>>> fetchBlockedUsers(LifecycleOwner owner, DefaultCallback<ApiResponse<List<AnnouncementResponse>>> callback) {
        final MyCall<ApiResponse<List<AnnouncementResponse>>> call = getService().fetchBlockedUsers();
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Unlike loginWithGoogle, loginWithPassword, register and loginWithFacebook, which all return
     * a UserSession, this one returns a NestedListPayload.
     */
    public static MyCall<ApiResponse<NestedListPayload>> login(LifecycleOwner owner, IntPayload request,
                                      DefaultCallback<ApiResponse<NestedListPayload>> callback) {
        final MyCall<ApiResponse<NestedListPayload>> call = getService().login(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<IntField>> fetchConfig(LifecycleOwner owner, DefaultCallback<ApiResponse<IntField>> callback) {
        final MyCall<ApiResponse<IntField>> call = getService().fetchConfig();
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<List<BannerItem>>> fetchFavorites(LifecycleOwner owner, DefaultCallback<ApiResponse<List<BannerItem>>> callback) {
        final MyCall<ApiResponse<List<BannerItem>>> call = getService().fetchFavorites();
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<PairPayload>> fetchGiftCounts(LifecycleOwner owner, DetailRequest request,
                                      DefaultCallback<ApiResponse<PairPayload>> callback) {
        final MyCall<ApiResponse<PairPayload>> call = getService().fetchGiftCounts(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * fetchList and fetchSummary take the same QueryRequest type but call different service
     * methods: one yields a list of DetailedRecord, the other a single RecordPage.
     */
    public static MyCall<ApiResponse<List<DetailedRecord>>> fetchList(LifecycleOwner owner, QueryRequest request,
            DefaultCallback<ApiResponse<List<DetailedRecord>>> callback) {
        final MyCall<ApiResponse<List<DetailedRecord>>> call = getService().fetchList(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<RecordPage>> fetchSummary(LifecycleOwner owner, QueryRequest request,
            DefaultCallback<ApiResponse<RecordPage>> callback) {
        final MyCall<ApiResponse<RecordPage>> call = getService().fetchSummary(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<List<UserInfo>>> fetchVisitors(LifecycleOwner owner, DefaultCallback<ApiResponse<List<UserInfo>>> callback) {
        final MyCall<ApiResponse<List<UserInfo>>> call = getService().fetchVisitors();
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<ProgressResult>> fetchAlbum(LifecycleOwner owner, ProgressRequest request, DefaultCallback<ApiResponse<ProgressResult>> callback) {
        final MyCall<ApiResponse<ProgressResult>> call = getService().fetchAlbum(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * fetchUserPhotos and fetchUserVideos share the ListRequest type; only the service method and
     * the element type of the result differ.
     */
    public static MyCall<ApiResponse<List<AccountInfo>>> fetchUserPhotos(LifecycleOwner owner, ListRequest request,
                                      DefaultCallback<ApiResponse<List<AccountInfo>>> callback) {
        final MyCall<ApiResponse<List<AccountInfo>>> call = getService().fetchUserPhotos(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<List<PageState>>> fetchUserVideos(LifecycleOwner owner, ListRequest request,
                                     DefaultCallback<ApiResponse<List<PageState>>> callback) {
        final MyCall<ApiResponse<List<PageState>>> call = getService().fetchUserVideos(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<List<SimpleRecord>>> fetchBanners(LifecycleOwner owner, DefaultCallback<ApiResponse<List<SimpleRecord>>> callback) {
        final MyCall<ApiResponse<List<SimpleRecord>>> call = getService().fetchBanners();
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<MessageHolder>> fetchWallet(LifecycleOwner owner, OrderRequest request,
                                        DefaultCallback<ApiResponse<MessageHolder>> callback) {
        final MyCall<ApiResponse<MessageHolder>> call = getService().fetchWallet(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<EntryPage>> fetchSystemNotices(LifecycleOwner owner, GoodsRequest request,
                                 DefaultCallback<ApiResponse<EntryPage>> callback) {
        final MyCall<ApiResponse<EntryPage>> call = getService().fetchSystemNotices(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<Integer>> fetchCount(LifecycleOwner owner, DefaultCallback<ApiResponse<Integer>> callback) {
        final MyCall<ApiResponse<Integer>> call = getService().fetchCount();
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Takes no request, while fetchUserProfile below sends an AddressRequest; both deliver a
     * UserInfo.
     */
    public static MyCall<ApiResponse<UserInfo>> fetchMyProfile(LifecycleOwner owner, DefaultCallback<ApiResponse<UserInfo>> callback) {
        final MyCall<ApiResponse<UserInfo>> call = getService().fetchMyProfile();
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<UserInfo>> fetchUserProfile(LifecycleOwner owner, AddressRequest request,
                                              DefaultCallback<ApiResponse<UserInfo>> callback) {
        final MyCall<ApiResponse<UserInfo>> call = getService().fetchUserProfile(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Gives the same List<BannerItem> result type as fetchFavorites, but takes a HistoryRequest.
     */
    public static MyCall<ApiResponse<List<BannerItem>>> fetchHistory(LifecycleOwner owner, HistoryRequest request,
                                      DefaultCallback<ApiResponse<List<BannerItem>>> callback) {
        final MyCall<ApiResponse<List<BannerItem>>> call = getService().fetchHistory(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<UserSession>> loginWithGoogle(LifecycleOwner owner, CreateRecordRequest request,
                                         DefaultCallback<ApiResponse<UserSession>> callback) {
        final MyCall<ApiResponse<UserSession>> call = getService().loginWithGoogle(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<OptionFlag>> fetchSettings(LifecycleOwner owner, DefaultCallback<ApiResponse<OptionFlag>> callback) {
        final MyCall<ApiResponse<OptionFlag>> call = getService().fetchSettings();
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<ActiveFlag>> fetchAccount(LifecycleOwner owner, DefaultCallback<ApiResponse<ActiveFlag>> callback) {
        final MyCall<ApiResponse<ActiveFlag>> call = getService().fetchAccount();
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<UserSession>> loginWithPassword(LifecycleOwner owner, RegisterRequest request,
            DefaultCallback<ApiResponse<UserSession>> callback) {
        final MyCall<ApiResponse<UserSession>> call = getService().loginWithPassword(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<UserSession>> register(LifecycleOwner owner, ItemStatusRequest request,
                                         DefaultCallback<ApiResponse<UserSession>> callback) {
        final MyCall<ApiResponse<UserSession>> call = getService().register(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Sends each field as a separate text/plain multipart value rather than as one request object,
     * so callers pass raw values instead of a model.
     */
    public static MyCall<ApiResponse<Void>> reportUser(LifecycleOwner owner, String userStringId, int position, int type,
                                     String content, DefaultCallback<ApiResponse<Void>> callback) {
        // Keyed by form field name; a repeated key would overwrite the earlier part.
        final Map<String, RequestBody> map = new HashMap<>();
        map.put("userStringId", RequestBody.create(MediaType.parse("text/plain"), userStringId));
        // Integers go through string concatenation, so position 3 is sent as the text "3"; type is
        // sent the same way.
        map.put("position", RequestBody.create(MediaType.parse("text/plain"), position + ""));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), type + ""));
        // Because content is concatenated with "", a null content is sent as the four characters
        // "null" and not as an empty value.
        map.put("content", RequestBody.create(MediaType.parse("text/plain"), content + ""));
        // The whole map is handed to the service in one call.
        final MyCall<ApiResponse<Void>> call = getService().reportUser(map);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Same four text fields as reportUser, plus one file part named "certificateFile".
     */
    public static MyCall<ApiResponse<Void>> reportUserWithImage(LifecycleOwner owner, String userStringId, int position, int type,
            String content, File file, DefaultCallback<ApiResponse<Void>> callback) {
        final Map<String, RequestBody> map = new HashMap<>();
        map.put("userStringId", RequestBody.create(MediaType.parse("text/plain"), userStringId));
        map.put("position", RequestBody.create(MediaType.parse("text/plain"), position + ""));
        map.put("type", RequestBody.create(MediaType.parse("text/plain"), type + ""));
        map.put("content", RequestBody.create(MediaType.parse("text/plain"), content + ""));
        final String fileName = file.getName();
        // The subtype is whatever follows the last dot: "scan.backup.png" gives "image/png". With
        // no dot, lastIndexOf returns -1, the index becomes 0 and the whole name is used, so
        // "scan" gives "image/scan".
        final RequestBody fileBody = RequestBody.create(MediaType.parse("image/" + fileName.substring(fileName.lastIndexOf(".") + 1)), file);
        // The file's own name travels as the part's filename; the form field name stays fixed
        // whatever the file is called.
        final MultipartBody.Part part = MultipartBody.Part.createFormData("certificateFile", fileName, fileBody);
        // Both the text map and the file part go in the same request.
        final MyCall<ApiResponse<Void>> call = getService().reportUserWithImage(map, part);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Sends a whole UserInfo, the same type that fetchMyProfile and fetchUserProfile return, and
     * expects no payload back.
     */
    public static MyCall<ApiResponse<Void>> submitProfile(LifecycleOwner owner, UserInfo request,
                                        DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().submitProfile(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<DetailResult>> sendPhoneCode(LifecycleOwner owner, QuoteRequest request,
                                          DefaultCallback<ApiResponse<DetailResult>> callback) {
        final MyCall<ApiResponse<DetailResult>> call = getService().sendPhoneCode(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<Void>> setPassword(LifecycleOwner owner, AccountRequest request,
                                        DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().setPassword(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<ChatFlags>> fetchUserInfo(LifecycleOwner owner, DefaultCallback<ApiResponse<ChatFlags>> callback) {
        final MyCall<ApiResponse<ChatFlags>> call = getService().fetchUserInfo();
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Returns a ReviewStatus, while unbindAccount, bindFacebook and bindGoogle return
     * ApiResponse<Void>.
     */
    public static MyCall<ApiResponse<ReviewStatus>> bindPhone(LifecycleOwner owner, ReviewRequest request,
            DefaultCallback<ApiResponse<ReviewStatus>> callback) {
        final MyCall<ApiResponse<ReviewStatus>> call = getService().bindPhone(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<Void>> unbindAccount(LifecycleOwner owner, ComplaintRequest request,
                                        DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().unbindAccount(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Uses the raw ApiResponse type, so the callback gets the response with no type argument and
     * must cast any payload it reads.
     */
    public static MyCall<ApiResponse> unblockUser(LifecycleOwner owner, LogoutRequest request, DefaultCallback<ApiResponse> callback) {
        final MyCall<ApiResponse> call = getService().unblockUser(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * The only method here without a LifecycleOwner parameter; it calls the one-argument enqueue
     * overload, so the call runs with the callback alone.
     */
    public static MyCall<ApiResponse<StatusInfo>> fetchPaymentStatus(PaymentRequest request, DefaultCallback<ApiResponse<StatusInfo>> callback) {
        final MyCall<ApiResponse<StatusInfo>> call = getService().fetchPaymentStatus(request);
        call.enqueue(callback);
        return call;
    }
    /**
     * Builds the media type from the extension the same way as reportUserWithImage, so "a.jpg"
     * gives "image/jpg". The single part is sent under the field name "icon".
     */
    public static MyCall<ApiResponse<LabelValue>> uploadAvatar(LifecycleOwner owner, File file,
                                                    DefaultCallback<ApiResponse<LabelValue>> callback) {
        final String fileName = file.getName();
        final RequestBody fileBody = RequestBody.create(MediaType.parse("image/" + fileName.substring(fileName.lastIndexOf(".") + 1)), file);
        // Unlike reportUserWithImage, the file part is the only content of the request; no text
        // fields go with it.
        final MultipartBody.Part part = MultipartBody.Part.createFormData("icon", fileName, fileBody);
        final MyCall<ApiResponse<LabelValue>> call = getService().uploadAvatar(part);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * The caller builds both the text map and the list of file parts; this method passes them on
     * unchanged, so field names and media types are the caller's responsibility.
     */
    public static MyCall<ApiResponse<Void>> updateAlbum(LifecycleOwner owner, Map<String, RequestBody> map,
            List<MultipartBody.Part> list, DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().updateAlbum(map, list);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Sends a CancelRequest2, a different type from the CancelRequest that bindFacebook sends.
     */
    public static MyCall<ApiResponse<Void>> updateAgeAndGender(LifecycleOwner owner, CancelRequest2 request,
                                        DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().updateAgeAndGender(request);
        call.enqueue(owner, callback);
        return call;
    }


    public static MyCall<ApiResponse<Void>> bindFacebook(LifecycleOwner owner, CancelRequest request,
                                        DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().bindFacebook(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<Void>> bindGoogle(LifecycleOwner owner, BindDeviceRequest request,
                                DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().bindGoogle(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Takes an EventRequest, while unblockUser takes a LogoutRequest and returns the raw
     * ApiResponse type.
     */
    public static MyCall<ApiResponse<Void>> blockUser(LifecycleOwner owner, EventRequest request,
                                        DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().blockUser(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Takes the same AccountRequest type as setPassword but goes to a different service method.
     */
    public static MyCall<ApiResponse<Void>> changePassword(LifecycleOwner owner, AccountRequest request,
                                        DefaultCallback<ApiResponse<Void>> callback) {
        final MyCall<ApiResponse<Void>> call = getService().changePassword(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Sends a CourseRequest and delivers a LongStringPayload to the callback.
     */
    public static MyCall<ApiResponse<LongStringPayload>> fetchRecommendations(LifecycleOwner owner, CourseRequest request,
                                  DefaultCallback<ApiResponse<LongStringPayload>> callback) {
        final MyCall<ApiResponse<LongStringPayload>> call = getService().fetchRecommendations(request);
        call.enqueue(owner, callback);
        return call;
    }
    public static MyCall<ApiResponse<RecordPayload>> fetchOptions(LifecycleOwner owner, OptionsRequest request,
                                 DefaultCallback<ApiResponse<RecordPayload>> callback) {
        final MyCall<ApiResponse<RecordPayload>> call = getService().fetchOptions(request);
        call.enqueue(owner, callback);
        return call;
    }
    /**
     * Sends an AvatarRequest; the result is the same UserSession type as the other login methods.
     */
    public static MyCall<ApiResponse<UserSession>> loginWithFacebook(LifecycleOwner owner, AvatarRequest request,
                                DefaultCallback<ApiResponse<UserSession>> callback) {
        final MyCall<ApiResponse<UserSession>> call = getService().loginWithFacebook(request);
        call.enqueue(owner, callback);
        return call;
    }
    
}
