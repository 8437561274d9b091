package app.api2;

import com.welrovik.module_common.api.ErrorHandlingCallAdapter.ResponseCall;

import data.AnnouncementResponse;
import data.DetailResult;
import data.LogoutRequest;
import data.ProgressRequest;
import data.ProgressResult;
import data.QuoteRequest;
import data.ReviewRequest;
import data.ReviewStatus;

import history.HistoryRequest;

import request.AccountRequest;
import request.AddressRequest;
import request.AvatarRequest;
import request.BindDeviceRequest;
import request.CancelRequest;
import request.CancelRequest2;
import request.ComplaintRequest;
import request.CourseRequest;
import request.CreateRecordRequest;
import request.DetailRequest;
import request.EventRequest;
import request.GoodsRequest;
import request.ItemStatusRequest;
import request.ListRequest;
import request.OptionsRequest;
import request.OrderRequest;
import request.PaymentRequest;
import request.QueryRequest;
import request.RegisterRequest;

import response.ApiResponse;

import banner.BannerItem;

import app.model.AccountInfo;
import app.model.ActiveFlag;
import app.model.BannerEntry;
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
import app.model.StatusInfo;
import app.model.UserInfo;
import app.model.UserSession;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rc.a_2;
import rc.l_2;
import rc.o_2;
import rc.q_2;
import rc.r_2;

/**
 * 后端 HTTP 接口
 */
public interface ApiService {
    /**
     * Every endpoint returns a ResponseCall wrapping ApiResponse, so callers handle one envelope
     * type whatever the payload. Methods with a Void payload only signal success or failure.
     */
    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/6nQ6p3XmtH3YsAKRD3mUwDWYDmA3NrNw2hWsVHn7CWGaQM_IulbZod7BOJMx_D7W")
    ResponseCall<ApiResponse<NestedListPayload>> login(@a_2 IntPayload body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/jXsFbLNJx5sgBpPCbXiMdQ==")
    ResponseCall<ApiResponse<UserSession>> register(@a_2 RegisterRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/q_sYUVDEPuMCgrdbaMYG39HA0vujmOwzhE8wVPQfqSo=")
    ResponseCall<ApiResponse<Void>> resetPassword(@a_2 AccountRequest body);

    /**
     * The only method with a raw ApiResponse, so its payload is untyped. Callers must not rely on
     * a particular body type here.
     */
    @o_2("/FXOb5BemyOpTsjp8FhfchA==/oMNIaTj4WTQ2H7EY84Z5AQ==")
    ResponseCall<ApiResponse> logout(@a_2 LogoutRequest logoutRequest);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/ViXVG0k7IXsKtymzZN4mJQ==")
    ResponseCall<ApiResponse<UserSession>> changePassword(@a_2 ItemStatusRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/SO1_fcN9zuX99lLXc89X2w9GTqaMV7qhZKx3JYZTfHA=")
    ResponseCall<ApiResponse<Void>> submitFeedback(@a_2 AccountRequest body);

    /**
     * Methods without parameters send no request body. Only the path decides what the server
     * returns.
     */
    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/EJ1GLdR18LBlhsr2GyunjISq1y-ZbkzJO9Z1TBcTSo0=")
    ResponseCall<ApiResponse<ChatFlags>> fetchUserInfo();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/hPB_xUwL9eW0VkVEFEFHmDA5piEP3k05SDpvJhB-kPc=")
    ResponseCall<ApiResponse<ActiveFlag>> fetchAccount();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/tgl_bqEWmvYxOElhhiRF5FsbAZ8DXh-FNTf3aUwPDY4=")
    ResponseCall<ApiResponse<Void>> submitProfile(@a_2 UserInfo body);

    /**
     * This shares its last path segment with fetchAddresses but has a different first segment. The
     * two are separate endpoints, so keep both paths exact when editing either.
     */
    @o_2("/U8JHQJzby7c08PoNGbpkRw==/p25agpUSZYJQPGbcbY_EIQ==")
    ResponseCall<ApiResponse<UserInfo>> updateAddress(@a_2 AddressRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/p25agpUSZYJQPGbcbY_EIQ==")
    ResponseCall<ApiResponse<UserInfo>> fetchAddresses();

    @o_2("/U8JHQJzby7c08PoNGbpkRw==/5szo53fASaY0M4gpiT8hUanukpcqQyiKzW34Bzz5J_I=")
    ResponseCall<ApiResponse<List<UserInfo>>> fetchUserList();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtTa-ChyLtbMo8uxVqHV-bQg=")
    ResponseCall<ApiResponse<ReviewStatus>> requestVerification(@a_2 ReviewRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/E-MiAp11xRm2kOkREPwRjSd-WAcYxqPp55xP31pOpjY=")
    ResponseCall<ApiResponse<UserSession>> updateAvatar(@a_2 AvatarRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtQUKkIZVI7IhMuBTugj_e0k=")
    ResponseCall<ApiResponse<Void>> cancelOrder(@a_2 CancelRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/PqC1to_ICAG3RqAXytTQtTYiK7QLPTiJFcFM-CyNQyo=")
    ResponseCall<ApiResponse<Void>> updateSettings(@a_2 BindDeviceRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/d9SYft3jokWUylcXCo6w0NNM9RVU4c9cNofaPfwvJNk=")
    ResponseCall<ApiResponse<OptionFlag>> fetchSettings();

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/YnPqMZ1ogDtPksgjMT4Gcw==")
    ResponseCall<ApiResponse<Void>> submitRating(@a_2 CancelRequest2 body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/-YSnZ7_PLhExxSIF-ZQ-hMpdu1waOm1iNccepOESa88=")
    ResponseCall<ApiResponse<UserSession>> submitOrder(@a_2 CreateRecordRequest body);

    /**
     * Returns a list directly, not a page wrapper. Compare fetchSummary, which returns RecordPage
     * for a QueryRequest.
     */
    @o_2("/U8JHQJzby7c08PoNGbpkRw==/fMypFfew1gWXpOpe0OWcGoFUx40roeVlrhKwZV9yeoU=")
    ResponseCall<ApiResponse<List<PageState>>> searchItems(@a_2 ListRequest body);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/w6fz6LYt0e8UxssWP7gudqpm4aBvCUmLHUKwZyu26ws=")
    ResponseCall<ApiResponse<PairPayload>> fetchDetail(@a_2 DetailRequest body);

    /**
     * Takes the same QueryRequest type as fetchSummary, but the path and result type differ.
     * Switching one call for the other changes the response shape.
     */
    @o_2("/FFucoTIShXEWvGxmwur3Nw==/jI95zdoYrvqGU19joC6MiA==")
    ResponseCall<ApiResponse<List<DetailedRecord>>> fetchList(@a_2 QueryRequest body);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/IXJ2AIgK_KIkR1Goau3dg43RUhQXa8uH5HglfZbHN84=")
    ResponseCall<ApiResponse<RecordPayload>> fetchOptions(@a_2 OptionsRequest body);

    @o_2("/DJhnc17doRrdGud3yP8Jgw==/Rnxsz4Bb4dnIDAlYP3g9h5pAz8i6Vtmh3sE4kzH8PtY=")
    ResponseCall<ApiResponse<EntryPage>> fetchStatus(@a_2 GoodsRequest body);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/ijN2_mFRh0I4VqIkR2l9SQKoz7ZhuqUhq4BnJWHQqj4=")
    ResponseCall<ApiResponse<RecordPage>> fetchSummary(@a_2 QueryRequest body);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/MrXQkeD1uvsDnk7STfJYyJpAz8i6Vtmh3sE4kzH8PtY=")
    ResponseCall<ApiResponse<IntField>> fetchConfig();

    @o_2("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem7jfYfP-luUDA6qObTlsGMA=")
    ResponseCall<ApiResponse<ProgressResult>> submitReport(@a_2 ProgressRequest body);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/OOWTCmshuK9hHhYyxp4yigB_WPuzXa_gIAnioGpbqzM=")
    ResponseCall<ApiResponse<StatusInfo>> fetchPaymentStatus(@a_2 PaymentRequest body);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/fLyquQUHQrxT8tRtmscFSppAz8i6Vtmh3sE4kzH8PtY=")
    ResponseCall<ApiResponse<LongStringPayload>> fetchRecommendations(@a_2 CourseRequest body);

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/hb5xWkZ8lvgzGKGu_FfbdF-J1cYGOBEVTqcMuNturaM=")
    ResponseCall<ApiResponse<List<BannerItem>>> fetchHistory(@a_2 HistoryRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/qi0Gn9kr59eefjrq27Xlq0QSAsjwv8dlcMxPBinj-UI=")
    ResponseCall<ApiResponse<List<NameFlag>>> fetchNotices();

    /**
     * Sends one MultipartBody.Part under q_2 rather than a typed request body. Build the part with
     * its form name and media type before calling.
     */
    @l_2
    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/s2PN_gdEVA3w6LCEEmC-IZpAz8i6Vtmh3sE4kzH8PtY=")
    ResponseCall<ApiResponse<LabelValue>> uploadFile(@q_2 MultipartBody.Part body);

    @o_2("/FXOb5BemyOpTsjp8FhfchA==/itMEVMbETAmtj1IX5Ppl6A==")
    ResponseCall<ApiResponse<Void>> logEvent(@a_2 EventRequest body);

    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/4QyjCFe_2_hUj5TPToYv6g2G-qJbX9OrjUpGvXMlJDA=")
    ResponseCall<ApiResponse<Void>> submitComplaint(@a_2 ComplaintRequest body);

    @o_2("/FXOb5BemyOpTsjp8FhfchA==/TSmy4h-WHdWmS-nbQ2xGxg==")
    ResponseCall<ApiResponse<List<AnnouncementResponse>>> fetchAnnouncements();

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/YPeNzp-QqCvLx54pi4TqKQ==")
    ResponseCall<ApiResponse<List<BannerEntry>>> fetchBanners();

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/gV3OETMS7CQJ71p-MCUtXCKVpVtPjovbGdinzgqZrrM=")
    ResponseCall<ApiResponse<List<BannerItem>>> fetchFavorites();

    @o_2("/FFucoTIShXEWvGxmwur3Nw==/7-TfaJfmocyitbJoUQMM-XZeLXe0lO9rGMuSt4tTMH0=")
    ResponseCall<ApiResponse<MessageHolder>> fetchWallet(@a_2 OrderRequest body);

    @o_2("/U8JHQJzby7c08PoNGbpkRw==/JDo5-U0RvAR56AqqdNOem8SrQMBuhX6mPoyPbCtI3R0=")
    ResponseCall<ApiResponse<List<AccountInfo>>> fetchCategories(@a_2 ListRequest body);

    /**
     * uploadFields and uploadFieldsWithFile post to the identical path. They differ only in
     * whether a file part is attached, so a path change must be made to both.
     */
    @l_2
    @o_2("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    ResponseCall<ApiResponse<Void>> uploadFields(@r_2 Map<String, RequestBody> fields);

    /**
     * The field map and the file part travel in one request. Each map key becomes a separate field
     * beside the file.
     */
    @l_2
    @o_2("/FXOb5BemyOpTsjp8FhfchA==/84NdwBmURuXB-PYRDlJbQA==")
    ResponseCall<ApiResponse<Void>> uploadFieldsWithFile(
            @r_2 Map<String, RequestBody> fields,
            @q_2 MultipartBody.Part file
    );

    /**
     * The longest path here. Copy it whole, because a truncated path reaches a different or
     * missing endpoint.
     */
    @o_2("/n2wt-wYWj5W7vrRyt9RHmg==/Bdye0Usm9KdzC2yVIkafHuiCpnKDF88Kry_qID-SbWnl8FD1_14g0ajLMxXJJ43I")
    ResponseCall<ApiResponse<DetailResult>> fetchPriceQuote(@a_2 QuoteRequest body);

    /**
     * Uses a different path from the single-file uploads and carries a list of parts. An empty
     * list sends the fields alone.
     */
    @l_2
    @o_2("/U8JHQJzby7c08PoNGbpkRw==/OBqmIRsgg10YuyeLma5sxEEsi4078HwUhQx5S0Qjf1E=")
    ResponseCall<ApiResponse<Void>> uploadFieldsWithFiles(
            @r_2 Map<String, RequestBody> fields,
            @q_2 List<MultipartBody.Part> files
    );

    /**
     * The payload is a boxed Integer, so it can be null when the envelope has no data. Check for
     * null before unboxing.
     */
    @o_2("/DJhnc17doRrdGud3yP8Jgw==/vgo18wsYoGmmofs8rwtWpg==")
    ResponseCall<ApiResponse<Integer>> fetchCount();
}
