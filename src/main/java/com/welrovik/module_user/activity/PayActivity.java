/*
 * Lets the user choose how to pay for one product, which arrives as a JSON string under "goods",
 * and then starts that payment. onCreate parses the product, fills the method list from the server
 * and opens a PurchaseFlow for the product id. The confirm button sends the selected method to
 * startGooglePay (title "googlepay") or to startOtherPay. Each first asks the server for an order
 * through a call held in orderCall or payCall, so the loading dialog can cancel it. A successful
 * payment posts ChatRefreshEvent, which this activity receives and finishes on, and onDestroy ends
 * the PurchaseFlow connection.
 */
package com.welrovik.module_user.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.PurchaseFlow;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_common.api.DefaultCallback;
import com.welrovik.module_common.api.ErrorHandlingCallAdapter;
import com.welrovik.module_user.adapter.PayMethodAdapter;
import com.welrovik.module_user.databinding.UserActivityPayBinding;
import com.welrovik.module_user.dialog.BuyDiamondSuccessDialog;
import com.welrovik.module_user.dialog.BuyErrorDialog;
import com.welrovik.module_user.dialog.BuyVipSuccessDialog;
import com.google.gson.Gson;

import bus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import gateway.PaymentCallback;
import gateway.PaymentProcessor;
import gateway.PaymentRequest;

import retrofit2.Response;

import app.model.DetailedRecord;
import app.model.LongStringPayload;
import app.model.RecordPayload;
import app.model.SimpleRecord;
import app.model.StatusInfo;

import event.ChatRefreshEvent;
import event.GooglePaySuccessEvent;

import res.Resources2;

import router.RouterHelper;
import purchase.PaymentSuccessEvent;
import checkout.PaymentResponse;
import app.api3.ApiRequests;
import toast.ToastUtils;
import api.model.CourseRequest;
import api.model.OptionsRequest;
import response.ApiResponse;
import app.analytics2.EventTracker;

@Route(path = "/user/pay/activity", name = "Pay")
public class PayActivity extends BaseActivity<UserActivityPayBinding> {

    public static final String GOOD_KEY = "goods";
    /**
     * Request code passed to PaymentProcessor.startTransaction and matched in onActivityResult;
     * results under any other code are ignored there.
     */
    public static final int REQUEST_CODE_PAY = 123;
    /**
     * Product parsed from goodStr in onCreate; its id, author, code and color feed the button
     * text, the order requests and the purchase log.
     */
    public DetailedRecord goods;
    public PayMethodAdapter payMethodAdapter;
    public PurchaseFlow paymentHelper;
    @Autowired(name = "goods", desc = "goodsResponseStr", required = true)
    public String goodStr;
    /**
     * Last options request from startOtherPay, kept so cancelPayCall can cancel it when the
     * loading dialog is dismissed; it is null until the first request.
     */
    public ErrorHandlingCallAdapter.MyCall<ApiResponse<RecordPayload>> payCall;
    /**
     * Last order request from startGooglePay, cancelled by cancelOrderCall in the same way.
     */
    public ErrorHandlingCallAdapter.MyCall<ApiResponse<LongStringPayload>> orderCall;

    /**
     * Serializes the product with Gson under GOOD_KEY, the same "goods" key the injector reads. No
     * FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void start(Context context, DetailedRecord goods) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(GOOD_KEY, new Gson().toJson(goods));
        context.startActivity(intent);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a result for REQUEST_CODE_PAY that carries a non-empty "response" extra.
        // parse may return null, and only status TXN_SUCCESS posts ChatRefreshEvent, which
        // onVipStatusRefreshEvent turns into finish(). Any other status is ignored without
        // feedback.
        if (requestCode == REQUEST_CODE_PAY && data != null && !TextUtils.isEmpty(data.getStringExtra("response"))) {
            PaymentResponse paymentResponse = PaymentResponse.parse(data.getStringExtra("response"));
            if (paymentResponse != null && TextUtils.equals(paymentResponse.status, "TXN_SUCCESS")) {
                EventBusHelper.getDefault().post(new ChatRefreshEvent());
            }
        }
    }

    @Override
    public UserActivityPayBinding createBinding() {
        return UserActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the goodStr check, because it is what copies the "goods"
        // extra into the field.
        RouterHelper.getInstance().inject(this);
        // A missing or empty product closes the screen before any view or PurchaseFlow is set up,
        // which is why onDestroy checks paymentHelper for null.
        if (TextUtils.isEmpty(goodStr)) {
            finish();
            return;
        }

        setLightStatusBar(false);

        goods = new Gson().fromJson(goodStr, DetailedRecord.class);
        binding.loadingView.setPromptTextColor(Color.WHITE);

        payMethodAdapter = new PayMethodAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.payList.setAdapter(payMethodAdapter);
        binding.payList.setLayoutManager(layoutManager);
        payMethodAdapter.setOnItemClickListener(this::onPayMethodClick);
        binding.payText.setOnClickListener(this::onConfirmPayClick);
        // goods.author and goods.code are joined with no separator into the single format
        // argument, so "A" and "10" become "A10".
        binding.payText.setFormatText(Resources2.StringIds.confirm_payment, new String[]{goods.author + goods.code});
        binding.closeIcon.setOnClickListener(this::onBackClick);
        // The empty handler makes the container clickable, so taps inside it are consumed and
        // never reach the root listener that closes the screen.
        binding.containerLayout.setOnClickListener(PayActivity::onEmptyClick);
        // Taps outside the container land on the root and close the screen.
        binding.getRoot().setOnClickListener(this::onRootClick);
        paymentHelper = new PurchaseFlow(this);
        // paymentListener is a field initializer, so it is already non-null when onCreate reaches
        // this call; it is attached before queryProducts runs.
        paymentHelper.setCallback(paymentListener);
        ArrayList<String> productIds = new ArrayList<>();
        productIds.add(goods.id);
        paymentHelper.queryProducts(productIds);
        loadPayMethods();
    }

    /**
     * Its signature matches the cancel listener that showCancelableLoading takes; it does nothing
     * before the first order request.
     */
    private void cancelOrderCall(DialogInterface dialogInterface) {
        if (orderCall != null) {
            orderCall.cancel();
        }
    }

    private void cancelPayCall(DialogInterface dialogInterface) {
        if (payCall != null) {
            payCall.cancel();
        }
    }

    /**
     * Stores the tapped position as the selection; notifyDataSetChanged rebinds every row, so the
     * previously selected row is redrawn too.
     */
    private void onPayMethodClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        payMethodAdapter.setSelectedIndex(position);
        payMethodAdapter.notifyDataSetChanged();
    }

    private void onConfirmPayClick(View v) {
        // Nothing happens when the adapter returns null for the selected index.
        SimpleRecord method = payMethodAdapter.getItem(payMethodAdapter.getSelectedIndex());
        if (method != null) {
            // The match ignores case, so "GooglePay" also takes the PurchaseFlow path; every other
            // title goes through the server options path.
            if ("googlepay".equalsIgnoreCase(method.title)) {
                startGooglePay(method);
            } else {
                startOtherPay(method);
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void onEmptyClick(View v) {
    }

    private void onRootClick(View v) {
        finish();
    }

    /**
     * Fetches the pay methods with the fetchBanners request and drives the loading view: content
     * for a non-empty list, the empty state for zero methods and the error state on failure. Each
     * successful call replaces the whole list.
     */
    public final void loadPayMethods() {
        binding.loadingView.showLoading();
        ApiRequests.fetchBanners(this, new DefaultCallback<ApiResponse<List<SimpleRecord>>>(this) {

            @Override
            public void onSuccess(Response<ApiResponse<List<SimpleRecord>>> result) {
                super.onSuccess(result);
                List<SimpleRecord> methodsResponse = result.body().getData();
                payMethodAdapter.setList(methodsResponse);
                if (methodsResponse.size() > 0) {
                    binding.loadingView.showContent();
                } else {
                    binding.loadingView.showEmpty();
                }
            }


            @Override
            public void onFailure(int code, String reason) {
                super.onFailure(code, reason);
                binding.loadingView.showError();
            }

        });
    }

    @Override
    public void onDestroy() {
        // paymentHelper is null when onCreate returned early on an empty product.
        super.onDestroy();
        if (paymentHelper != null) {
            paymentHelper.endConnection();
        }
    }

    /**
     * Both events close the screen; this class posts ChatRefreshEvent itself after a TXN_SUCCESS
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePaySuccessEvent(GooglePaySuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(ChatRefreshEvent event) {
        finish();
    }

    /**
     * Creates a server order from the product id and the method title, then hands the returned
     * label and numericId to PurchaseFlow.startPurchase; the outcome arrives later in
     * paymentListener. The loading dialog cancels orderCall when dismissed and is hidden in
     * onFinish, and a failed request only shows a retry toast.
     */
    public final void startGooglePay(SimpleRecord method) {
        showCancelableLoading(this::cancelOrderCall);
        orderCall = ApiRequests.fetchRecommendations(this,
                new CourseRequest(goods.id, method.title),
                new DefaultCallback<ApiResponse<LongStringPayload>>(this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<LongStringPayload>> result) {
                        super.onSuccess(result);
                        // A response without data ends the flow silently, with no purchase started
                        // and no event posted.
                        if (result == null || result.body() == null || result.body().getData() == null) {

                            return;
                        }
                        // PaymentSuccessEvent and the purchase log are sent as soon as the order
                        // exists, before the purchase itself has run.
                        EventBusHelper.getDefault().post(new PaymentSuccessEvent());
                        LongStringPayload orderCyResponse = result.body().getData();
                        // numericId + "" turns the id into its decimal string form.
                        paymentHelper.startPurchase(orderCyResponse.label, orderCyResponse.numericId + "");
                        EventTracker.getInstance().logPurchase(goods.id, goods.color);
                    }

                    @Override
                    public void onFailure(int code, String reason) {
                        super.onFailure(code, reason);
                        ToastUtils.makeText(PayActivity.this, getResources().getString(Resources2.StringIds.net_error_click_again)).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        PayActivity.this.hideLoading();
                    }
                });
    }


    /**
     * Asks the server for payment options for the product and the method id. When data comes back,
     * it posts PaymentSuccessEvent and logs the purchase, then picks a route. If enabled, the
     * order goes to PaymentProcessor; otherwise orderResponse.title is opened as a URL. Loading,
     * cancellation through payCall and failure handling mirror startGooglePay.
     */
    public final void startOtherPay(SimpleRecord method) {
        showCancelableLoading(this::cancelPayCall);
        payCall = ApiRequests.fetchOptions(this,
                new OptionsRequest(goods.id, method.id),
                new DefaultCallback<ApiResponse<RecordPayload>>(this) {
                    @Override
                    public void onSuccess(Response<ApiResponse<RecordPayload>> result) {
                        super.onSuccess(result);
                        if (result == null || result.body() == null || result.body().getData() == null) {
                            return;
                        }
                        EventBusHelper.getDefault().post(new PaymentSuccessEvent());
                        RecordPayload orderResponse = result.body().getData();
                        EventTracker.getInstance().logPurchase(goods.id, goods.color);
                        if (orderResponse.enabled) {
                            // timestamp is turned into a string for the first PaymentRequest
                            // argument; code, subtitle, note and extra pass through unchanged.
                            PaymentRequest paymentRequest = new PaymentRequest(orderResponse.timestamp + "",
                                    orderResponse.code,
                                    orderResponse.subtitle,
                                    orderResponse.note,
                                    orderResponse.extra);
                            PaymentProcessor processor = new PaymentProcessor(paymentRequest,
                                    new PaymentCallback() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onError(String reason) {
                                        }

                                        @Override
                                        public void onNetworkUnavailable() {
                                            ToastUtils.show(Resources2.StringIds.common_response_code_not_network_available_0);
                                        }


                                        @Override
                                        public void onProcessing(String reason) {
                                        }

                                        @Override
                                        public void onFailure(int status, @Nullable String message, @Nullable String reason) {
                                        }

                                        @Override
                                        public void onCancelled(String reason) {

                                        }

                                        @Override
                                        public void onTransactionResponse(@Nullable Bundle inResponse) {
                                            // A non-empty STATUS key decides alone: TXN_SUCCESS
                                            // posts ChatRefreshEvent and anything else does
                                            // nothing. Only when STATUS is absent or empty is the
                                            // "response" string parsed, with the same TXN_SUCCESS
                                            // test as onActivityResult.
                                            if (inResponse != null && !TextUtils.isEmpty(inResponse.getString("STATUS"))) {
                                                if (TextUtils.equals(inResponse.getString("STATUS"), "TXN_SUCCESS")) {
                                                    EventBusHelper.getDefault().post(new ChatRefreshEvent());
                                                }
                                            } else {
                                                if (inResponse != null && !TextUtils.isEmpty(inResponse.getString("response"))) {
                                                    PaymentResponse paymentResponse = PaymentResponse.parse(inResponse.getString("response"));
                                                    if (paymentResponse != null && TextUtils.equals(paymentResponse.status, "TXN_SUCCESS")) {
                                                        EventBusHelper.getDefault().post(new ChatRefreshEvent());
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onResponse(String inJson, Bundle inResponse) {
                                        }
                                    });
                            processor.startTransaction(PayActivity.this, REQUEST_CODE_PAY);
                        } else {
                            // Methods with status 2 try an external browser first, and every other
                            // status goes straight to the in-app web route. Both web routes pass
                            // the same url, isPay true, and description as deepLink.
                            if (method.status == 2) {
                                Uri weburi = Uri.parse(orderResponse.title);
                                Intent launchBrowser = new Intent("android.intent.action.VIEW", weburi);
                                launchBrowser.addCategory("android.intent.category.BROWSABLE");
                                // NEW_TASK starts the browser in its own task, apart from this
                                // screen, which finishes right after.
                                launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Prefer Chrome; fall back to the in-app web page if it cannot be started
                                try {
                                    launchBrowser.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                                    startActivity(launchBrowser);
                                } catch (Exception execption) {
                                    RouterHelper.getInstance()
                                            .build("/common/web/activity")
                                            .withString("url", orderResponse.title)
                                            .withBoolean("isPay", true)
                                            .withString("deepLink", orderResponse.description)
                                            .navigation(PayActivity.this);
                                }
                            } else {
                                RouterHelper.getInstance()
                                        .build("/common/web/activity")
                                        .withString("url", orderResponse.title)
                                        .withBoolean("isPay", true)
                                        .withString("deepLink", orderResponse.description)
                                        .navigation(PayActivity.this);
                            }
                        }
                        // Runs after every response with data, whichever route was taken, so the
                        // screen closes while the payment continues elsewhere.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String reason) {
                        super.onFailure(code, reason);
                        ToastUtils.makeText(PayActivity.this, getResources().getString(Resources2.StringIds.net_error_click_again)).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        PayActivity.this.hideLoading();
                    }
                });
    }

    /**
     * Receives PurchaseFlow outcomes. Level 1 shows the diamond success dialog with status and
     * flags, any other level shows the VIP success dialog with status only, and failure shows the
     * error dialog. Each dialog uses its own fragment tag.
     */
    public PurchaseFlow.PurchaseFlowCallback paymentListener = new PurchaseFlow.PurchaseFlowCallback() {

        @Override
        public void onSuccess(StatusInfo statusInfo) {
            if (statusInfo.level == 1) {
                BuyDiamondSuccessDialog.newInstance(statusInfo.status, statusInfo.flags).show(getSupportFragmentManager(), "buyDiamondSuccessDialog");
            } else {
                BuyVipSuccessDialog.newInstance(statusInfo.status).show(getSupportFragmentManager(), "buyVipSuccessDialog");
            }
        }

        @Override
        public void onFailure() {
            BuyErrorDialog.newInstance().show(getSupportFragmentManager(), "buyErrorDialog");
        }
    };

}
