/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method is a POST whose
 * response comes back as an ApiResponse envelope inside MyCall, the call type from the common
 * module's error-handling call adapter. Requests carry a @Body object serialized by the Retrofit
 * converter, a multipart form, or no body at all. The two static helpers at the end fetch the
 * service through ApiRequests.getService() and enqueue one call with a DefaultCallback. Paths are
 * sent exactly as written, so each must match the server's string character for character.
 */
package app.api2;

import androidx.lifecycle.LifecycleOwner;

import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter.MyCall;

import app.api3.ApiRequests;
import app.request.EventReportRequest;
import app.request.OnlineStatusRequest;
import beans.SayHiRequest;
import bean.RegisterGuideInfo;
import homemodel.RegionItem;
import homemodel.TodayInfo;
import model.Gift;
import model.SendResult;
import paging.PageRequest;
import request.GiftListRequest;
import request.GiftSendRequest;
import request.RegionsRequest;
import result.LoginResult;
import result.SayHiResult;

import data.AnnouncementResponse;
import data.DetailResult;
import data.LogoutRequest;
import data.ProgressRequest;
import data.ProgressResult;
import data.QuoteRequest;
import data.ReviewRequest;
import data.ReviewStatus;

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

import banner.BannerItem;

import app.model.AccountInfo;
import app.model.ActiveFlag;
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 后端 HTTP 接口
 */
public interface ApiService {
    /**
     * Every endpoint returns a MyCall wrapping ApiResponse, so callers handle one envelope
     * type whatever the payload. Methods with a Void payload only signal success or failure.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/6nQ6p3XmtH3YsAKRD3mUwDWYDmA3NrNw2hWsVHn7CWGaQM_IulbZod7BOJMx_D7W")
    MyCall<ApiResponse<NestedListPayload>> login(@Body IntPayload body);

    /**
     * loginWithPassword, register, loginWithFacebook and loginWithGoogle each take a different
     * body class but all parse a UserSession payload.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/jXsFbLNJx5sgBpPCbXiMdQ==")
    MyCall<ApiResponse<UserSession>> loginWithPassword(@Body RegisterRequest body);

    /**
     * setPassword and changePassword send the same AccountRequest body to different paths, so the
     * method chosen, not the body, selects the server action.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/q_sYUVDEPuMCgrdbaMYG39HA0vujmOwzhE8wVPQfqSo=")
    MyCall<ApiResponse<Void>> setPassword(@Body AccountRequest body);

    /**
     * The envelope has no type argument here, so callers see its payload untyped and must cast
     * whatever they read from it.
     */
    @POST("/FXOb5BemyOpTsjp8FhfchA==/oMNIaTj4WTQ2H7EY84Z5AQ==")
    MyCall<ApiResponse> unblockUser(@Body LogoutRequest logoutRequest);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/ViXVG0k7IXsKtymzZN4mJQ==")
    MyCall<ApiResponse<UserSession>> register(@Body ItemStatusRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/SO1_fcN9zuX99lLXc89X2w9GTqaMV7qhZKx3JYZTfHA=")
    MyCall<ApiResponse<Void>> changePassword(@Body AccountRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/EJ1GLdR18LBlhsr2GyunjISq1y-ZbkzJO9Z1TBcTSo0=")
    MyCall<ApiResponse<ChatFlags>> fetchUserInfo();

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/hPB_xUwL9eW0VkVEFEFHmDA5piEP3k05SDpvJhB-kPc=")
    MyCall<ApiResponse<ActiveFlag>> fetchAccount();

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/tgl_bqEWmvYxOElhhiRF5FsbAZ8DXh-FNTf3aUwPDY4=")
    MyCall<ApiResponse<Void>> submitProfile(@Body UserInfo body);

    /**
     * This shares its last path segment with fetchMyProfile but has a different first segment. The
     * two are separate endpoints, so keep both paths exact when editing either.
     */
    @POST("/U8JHQJzby7c08PoNGbpkRw==/p25agpUSZYJQPGbcbY_EIQ==")
    MyCall<ApiResponse<UserInfo>> fetchUserProfile(@Body AddressRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/p25agpUSZYJQPGbcbY_EIQ==")
    MyCall<ApiResponse<UserInfo>> fetchMyProfile();

    @POST("/U8JHQJzby7c08PoNGbpkRw==/5szo53fASaY0M4gpiT8hUanukpcqQyiKzW34Bzz5J_I=")
    MyCall<ApiResponse<List<UserInfo>>> fetchVisitors();

    /**
     * Unlike bindFacebook and bindGoogle, which return Void, this bind call returns a ReviewStatus
     * payload.
     */
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtTa-ChyLtbMo8uxVqHV-bQg=")
    MyCall<ApiResponse<ReviewStatus>> bindPhone(@Body ReviewRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/E-MiAp11xRm2kOkREPwRjSd-WAcYxqPp55xP31pOpjY=")
    MyCall<ApiResponse<UserSession>> loginWithFacebook(@Body AvatarRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtQUKkIZVI7IhMuBTugj_e0k=")
    MyCall<ApiResponse<Void>> bindFacebook(@Body CancelRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtTYiK7QLPTiJFcFM-CyNQyo=")
    MyCall<ApiResponse<Void>> bindGoogle(@Body BindDeviceRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/d9SYft3jokWUylcXCo6w0NNM9RVU4c9cNofaPfwvJNk=")
    MyCall<ApiResponse<OptionFlag>> fetchSettings();

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/YnPqMZ1ogDtPksgjMT4Gcw==")
    MyCall<ApiResponse<Void>> updateAgeAndGender(@Body CancelRequest2 body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/-YSnZ7_PLhExxSIF-ZQ-hMpdu1waOm1iNccepOESa88=")
    MyCall<ApiResponse<UserSession>> loginWithGoogle(@Body CreateRecordRequest body);

    /**
     * fetchUserVideos, fetchUserPhotos and fetchHotUsers all take a ListRequest but parse
     * different payload types, so the request class alone does not say which endpoint it serves.
     */
    @POST("/U8JHQJzby7c08PoNGbpkRw==/fMypFfew1gWXpOpe0OWcGoFUx40roeVlrhKwZV9yeoU=")
    MyCall<ApiResponse<List<PageState>>> fetchUserVideos(@Body ListRequest body);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/w6fz6LYt0e8UxssWP7gudqpm4aBvCUmLHUKwZyu26ws=")
    MyCall<ApiResponse<PairPayload>> fetchGiftCounts(@Body DetailRequest body);

    /**
     * fetchList and fetchSummary send the same QueryRequest to different paths and parse a plain
     * list and a RecordPage respectively.
     */
    @POST("/FFucoTIShXEWvGxmwur3Nw==/jI95zdoYrvqGU19joC6MiA==")
    MyCall<ApiResponse<List<DetailedRecord>>> fetchList(@Body QueryRequest body);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/IXJ2AIgK_KIkR1Goau3dg43RUhQXa8uH5HglfZbHN84=")
    MyCall<ApiResponse<RecordPayload>> fetchOptions(@Body OptionsRequest body);

    @POST("/DJhnc17doRrdGud3yP8Jgw==/Rnxsz4Bb4dnIDAlYP3g9h5pAz8i6Vtmh3sE4kzH8PtY=")
    MyCall<ApiResponse<EntryPage>> fetchSystemNotices(@Body GoodsRequest body);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/ijN2_mFRh0I4VqIkR2l9SQKoz7ZhuqUhq4BnJWHQqj4=")
    MyCall<ApiResponse<RecordPage>> fetchSummary(@Body QueryRequest body);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/MrXQkeD1uvsDnk7STfJYyJpAz8i6Vtmh3sE4kzH8PtY=")
    MyCall<ApiResponse<IntField>> fetchConfig();

    @POST("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem7jfYfP-luUDA6qObTlsGMA=")
    MyCall<ApiResponse<ProgressResult>> fetchAlbum(@Body ProgressRequest body);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/OOWTCmshuK9hHhYyxp4yigB_WPuzXa_gIAnioGpbqzM=")
    MyCall<ApiResponse<StatusInfo>> fetchPaymentStatus(@Body PaymentRequest body);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/fLyquQUHQrxT8tRtmscFSppAz8i6Vtmh3sE4kzH8PtY=")
    MyCall<ApiResponse<LongStringPayload>> fetchRecommendations(@Body CourseRequest body);

    @POST("/FFucoTIShXEWvGxmwur3Nw==/hb5xWkZ8lvgzGKGu_FfbdF-J1cYGOBEVTqcMuNturaM=")
    MyCall<ApiResponse<List<BannerItem>>> fetchHistory(@Body HistoryRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/qi0Gn9kr59eefjrq27Xlq0QSAsjwv8dlcMxPBinj-UI=")
    MyCall<ApiResponse<List<NameFlag>>> fetchLinkedAccounts();

    /**
     * Sends one MultipartBody.Part under @Part rather than a typed request body. Build the part with
     * its form name and media type before calling.
     */
    @Multipart
    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/s2PN_gdEVA3w6LCEEmC-IZpAz8i6Vtmh3sE4kzH8PtY=")
    MyCall<ApiResponse<LabelValue>> uploadAvatar(@Part MultipartBody.Part body);

    /**
     * The body is the EventRequest imported from api.model; postEvents further down takes a
     * different class with the same simple name.
     */
    @POST("/FXOb5BemyOpTsjp8FhfchA==/itMEVMbETAmtj1IX5Ppl6A==")
    MyCall<ApiResponse<Void>> blockUser(@Body EventRequest body);

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/4QyjCFe_2_hUj5TPToYv6g2G-qJbX9OrjUpGvXMlJDA=")
    MyCall<ApiResponse<Void>> unbindAccount(@Body ComplaintRequest body);

    @POST("/FXOb5BemyOpTsjp8FhfchA==/TSmy4h-WHdWmS-nbQ2xGxg==")
    MyCall<ApiResponse<List<AnnouncementResponse>>> fetchBlockedUsers();

    @POST("/FFucoTIShXEWvGxmwur3Nw==/YPeNzp-QqCvLx54pi4TqKQ==")
    MyCall<ApiResponse<List<SimpleRecord>>> fetchBanners();

    @POST("/FFucoTIShXEWvGxmwur3Nw==/gV3OETMS7CQJ71p-MCUtXCKVpVtPjovbGdinzgqZrrM=")
    MyCall<ApiResponse<List<BannerItem>>> fetchFavorites();

    @POST("/FFucoTIShXEWvGxmwur3Nw==/7-TfaJfmocyitbJoUQMM-XZeLXe0lO9rGMuSt4tTMH0=")
    MyCall<ApiResponse<MessageHolder>> fetchWallet(@Body OrderRequest body);

    @POST("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem8SrQMBuhX6mPoyPbCtI3R0=")
    MyCall<ApiResponse<List<AccountInfo>>> fetchUserPhotos(@Body ListRequest body);

    /**
     * reportUser and reportUserWithImage post to the identical path. They differ only in
     * whether a file part is attached, so a path change must be made to both.
     */
    @Multipart
    @POST("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    MyCall<ApiResponse<Void>> reportUser(@PartMap Map<String, RequestBody> fields);

    /**
     * Retrofit skips a null MultipartBody.Part, so passing null for file sends the same form as
     * reportUser. A null map, key or value in fields makes Retrofit throw IllegalArgumentException
     * when it builds the request.
     */
    @Multipart
    @POST("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    MyCall<ApiResponse<Void>> reportUserWithImage(
            @PartMap Map<String, RequestBody> fields,
            @Part MultipartBody.Part file
    );

    @POST("/n2wt-wYWj5W7vrRyt9RHmg==/Bdye0Usm9KdzC2yVIkafHuiCpnKDF88Kry_qID-SbWnl8FD1_14g0ajLMxXJJ43I")
    MyCall<ApiResponse<DetailResult>> sendPhoneCode(@Body QuoteRequest body);

    /**
     * Parts follow parameter order: every entry of fields first, then each element of files as its
     * own part, in list order. If both are empty, the form has no parts and OkHttp's
     * MultipartBody.Builder throws IllegalStateException on build, so send at least one entry.
     */
    @Multipart
    @POST("/U8JHQJzby7c08PoNGbpkRw==/OBqmIRsgg10YuyeLma5sxEEsi4078HwUhQx5S0Qjf1E=")
    MyCall<ApiResponse<Void>> updateAlbum(
            @PartMap Map<String, RequestBody> fields,
            @Part List<MultipartBody.Part> files
    );

    /**
     * The payload is a boxed Integer, so unboxing it straight into an int throws
     * NullPointerException when the envelope holds no value.
     */
    @POST("/DJhnc17doRrdGud3yP8Jgw==/vgo18wsYoGmmofs8rwtWpg==")
    MyCall<ApiResponse<Integer>> fetchCount();

    /**
     * Every path here starts with a slash, which Retrofit resolves from the host root of the base
     * URL, so any path segment in the base URL is dropped rather than prefixed.
     */
    @POST("/home/today")
    MyCall<ApiResponse<TodayInfo>> fetchTodayInfo();

    @POST("/home/hot")
    MyCall<ApiResponse<List<UserInfo>>> fetchHotUsers(@Body ListRequest body);

    /**
     * Takes paging.PageRequest instead of the ListRequest that fetchHotUsers uses, though both
     * return a list of UserInfo.
     */
    @POST("/home/nearby")
    MyCall<ApiResponse<List<UserInfo>>> fetchNearby(@Body PageRequest body);

    @POST("/home/regions")
    MyCall<ApiResponse<List<RegionItem>>> fetchRegions(@Body RegionsRequest body);

    /**
     * This SayHiRequest is the one imported from beans. sayHiAll below names request.SayHiRequest
     * in full, and passing one class where the other is expected does not compile.
     */
    @POST("/greet/one")
    MyCall<ApiResponse<SayHiResult>> sayHi(@Body SayHiRequest body);

    /**
     * Returns no payload, while sayHi returns a SayHiResult.
     */
    @POST("/greet/all")
    MyCall<ApiResponse<Void>> sayHiAll(@Body request.SayHiRequest body);

    @POST("/user/status")
    MyCall<ApiResponse<LoginResult>> fetchViewerStatus();

    @POST("/user/guide")
    MyCall<ApiResponse<RegisterGuideInfo>> fetchRegisterGuide();

    @POST("/user/retention")
    MyCall<ApiResponse<bean.RetentionInfo>> fetchRetention();

    /**
     * updateOnlineStatus at the end of the interface wraps this call and enqueues it without a
     * LifecycleOwner.
     */
    @POST("/user/online")
    MyCall<ApiResponse<Void>> postOnlineStatus(@Body OnlineStatusRequest body);

    @POST("/gift/list")
    MyCall<ApiResponse<List<Gift>>> fetchGifts(@Body GiftListRequest body);

    @POST("/gift/send")
    MyCall<ApiResponse<SendResult>> sendGift(@Body GiftSendRequest body);

    @POST("/event/report")
    MyCall<ApiResponse<Void>> postEventReport(@Body EventReportRequest body);

    /**
     * Written fully qualified because the simple name EventRequest already refers to the api.model
     * class used by blockUser.
     */
    @POST("/event/batch")
    MyCall<ApiResponse<Void>> postEvents(@Body app.analytics2.EventRequest body);

    /**
     * Looks up the service anew on each call and uses the MyCall enqueue overload that also takes
     * the LifecycleOwner. The call object is not returned, so the caller learns the outcome only
     * through callback.
     */
    static void reportEvent(LifecycleOwner owner, EventReportRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        ApiRequests.getService().postEventReport(request).enqueue(owner, callback);
    }

    /**
     * Unlike reportEvent, this uses the enqueue overload without a LifecycleOwner, so the caller
     * passes only the request and the callback.
     */
    static void updateOnlineStatus(OnlineStatusRequest request, DefaultCallback<ApiResponse<Void>> callback) {
        ApiRequests.getService().postOnlineStatus(request).enqueue(callback);
    }
}
