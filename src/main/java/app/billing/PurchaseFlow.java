/*
 * Runs purchases for one Activity on top of BillingManager. Construction registers this flow's
 * handlers as the shared billing listeners. queryProducts connects and loads in-app product
 * details, and startPurchase finds a loaded product by id and opens the purchase screen with the
 * order number as the account id. Each purchase reported by billing, whether new or found by the
 * purchase query, is sent to the server for checking. When the server answers with type 1, the
 * purchase is consumed and the caller's callback gets the status on the main thread.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.welrovik.module_base.MyApplication;
import com.welrovik.module_common.api.DefaultCallback;

import app.api3.ApiRequests;
import app.model.StatusInfo;

import pay.R;

import retrofit2.Response;

import api.model.PaymentRequest;

import response.ApiResponse;

import startup.AppStartupTask;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买的完整流程
 */
public class PurchaseFlow {
    public final Activity activity;
    public BillingManager billingManager;
    public List<ProductDetails> productDetails;
    public PurchaseFlowCallback callback;

    /**
     * Posts callbacks to the main looper, so PurchaseFlowCallback methods run on the UI thread
     * whatever thread the billing or network result arrived on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public PurchaseFlow(Activity activity) {
        this.activity = activity;
        initBilling();
    }

    /**
     * getInstance clears earlier listeners first, so this flow becomes the only receiver; creating
     * another PurchaseFlow takes the callbacks away again. The setup listener ignores every event.
     */
    public void initBilling() {
        billingManager = BillingManager.getInstance()
                .setPurchaseListener(new PurchaseResultHandler())
                .setProductDetailsListener(new ProductDetailsHandler())
                .setSetupListener(new EmptyBillingCallback());
    }

    public void setCallback(PurchaseFlowCallback callback) {
        this.callback = callback;
    }

    /**
     * Details arrive later through ProductDetailsHandler; until then startPurchase shows the
     * failure toast.
     */
    public void queryProducts(ArrayList<String> productIds) {
        billingManager
                .setSkus(productIds)
                .connect(activity);
    }

    /**
     * Linear search in which productDetail is reset to null on every mismatch, so after the loop
     * it is non-null only if an id matched. For example, with ids [a, b] and productId b, a is
     * cleared and b breaks out of the loop.
     */
    public void startPurchase(String productId, String orderNo) {
        if (!BillingManager.isGooglePlayAvailable(activity)) {
            ToastUtils.showToast(R.string.google_pay_unavailable);
            return;
        }
        if (productDetails == null) {
            ToastUtils.showToast(R.string.google_pay_failed);
            return;
        }
        ProductDetails productDetail = null;
        for (int i = 0; i < productDetails.size(); i++) {
            productDetail = productDetails.get(i);
            if (productId.equals(productDetail.getProductId())) {
                break;
            } else {
                productDetail = null;
            }
        }
        if (productDetail == null) {
            ToastUtils.showToast(R.string.google_pay_failed);
            return;
        }
        billingManager.startPurchase(activity, productDetail, orderNo);
    }

    public void acknowledgePurchase(Purchase purchase) {
        billingManager.acknowledgePurchase(purchase);
    }

    /**
     * Only detaches the callback. The billing connection and the registered listeners remain, so
     * later results still show toasts but reach no callback.
     */
    public void endConnection() {
        callback = null;
    }

    /**
     * The callback is checked here and again when the posted task runs, because endConnection can
     * clear it in between.
     */
    public final void postFailure() {
        if (callback != null) {
            handler.post(this::dispatchFailure);
        }
    }

    private void dispatchFailure() {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }

    public final void postSuccess(final StatusInfo statusInfo) {
        if (callback != null) {
            handler.post(() -> dispatchSuccess(statusInfo));
        }
    }

    private void dispatchSuccess(StatusInfo statusInfo) {
        if (this.callback != null) {
            this.callback.onSuccess(statusInfo);
        }
    }

    /**
     * Only a response whose data type is 1 counts as verified: the purchase is then consumed, a
     * success toast is shown and success is posted. Any other response gives no toast and no
     * callback. A request failure shows a toast with the code but does not post a failure.
     */
    public void verifyPurchase(final Purchase p, PaymentRequest request) {
        ApiRequests.fetchPaymentStatus(request, new DefaultCallback<ApiResponse<StatusInfo>>(MyApplication.getInstance()) {
            @Override
            public void onSuccess(Response<ApiResponse<StatusInfo>> response) {
                super.onSuccess(response);
                if (response != null
                        && response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().type == 1) {
                    //验证成功确认订单
                    acknowledgePurchase(p);
                    ToastUtils.showToast(R.string.google_pay_success);
                    notifySuccess(PurchaseFlow.this, response.body().getData());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                ToastUtils.showMessage(MyApplication.getInstance().getApplicationContext()
                        .getString(R.string.google_pay_failed) + ":" + code);
            }
        });
    }

    public static class EmptyBillingCallback implements BillingManager.SetupListener {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onError(int responseCode) {

        }
    }

    /**
     * Takes a raw List and stores it unchecked; the details handler passes ProductDetails.
     */
    public static void setProductDetails(final PurchaseFlow _this, List productDetails) {
        _this.productDetails = productDetails;
    }

    public static void notifyFailure(final PurchaseFlow _this) {
        _this.postFailure();
    }

    public static void notifySuccess(final PurchaseFlow _this, final StatusInfo statusInfo) {
        _this.postSuccess(statusInfo);
    }

    public class PurchaseResultHandler implements BillingManager.PurchasesListener {
        @Override
        public void onPurchasesReceived(List<Purchase> purchases) {
            // Gets purchases both from the purchase screen and from queryInAppPurchases, so
            // purchases that were not consumed earlier are checked again on every connect. Only
            // the first product id of each purchase is sent, and purchases with no products are
            // skipped.
            for (Purchase purchase : purchases) {
                List<String> products = purchase.getProducts();
                if (products.size() > 0) {
                    PaymentRequest request = new PaymentRequest();
                    request.purchaseToken = purchase.getPurchaseToken();
                    request.productId = products.get(0);
                    request.appInfo = AppStartupTask.getAppInfo();
                    // The account id is sent only when it is present and non-empty.
                    if (purchase.getAccountIdentifiers() != null && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedAccountId()))
                        request.accountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                    verifyPurchase(purchase, request);
                }
            }
        }

        @Override
        public void onUnavailable() {
            ToastUtils.showToast(R.string.google_pay_failed);
            notifyFailure(PurchaseFlow.this);
        }

        @Override
        public void onError(int responseCode) {
            ToastUtils.showToast(R.string.google_pay_failed);
            notifyFailure(PurchaseFlow.this);
        }
    }

    public class ProductDetailsHandler implements BillingManager.ProductDetailsListener {
        @Override
        public void onProductDetails(String productType, List<ProductDetails> pd) {
            // Only in-app results are kept, and each one replaces the whole stored list.
            if ("inapp".equals(productType)) {
                setProductDetails(PurchaseFlow.this, pd);
            }
        }

        @Override
        public void onUnavailable() {

        }

        @Override
        public void onError(int responseCode) {

        }
    }

    public interface PurchaseFlowCallback {
        void onSuccess(StatusInfo statusInfo);

        void onFailure();
    }
}
