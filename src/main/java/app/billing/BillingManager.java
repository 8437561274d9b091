/*
 * Wraps one Google Play BillingClient kept in static fields, and uses it for in-app product
 * queries, purchase queries, the purchase screen and consumption. Results go out through three
 * listener interfaces, which are also held in static fields. connect builds the client once if
 * Play services are present, then calls ensureConnected. ensureConnected either reports the client
 * ready or starts an async connection whose success handler queries the stored product ids and
 * existing in-app purchases. getInstance clears every listener, so callers set their listeners
 * after getInstance and before connect.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {
    /**
     * The shared object that every setter and connect returns. All state except skus lives in
     * static fields, so every user of this class sees the same client and listeners.
     */
    public static final BillingManager instance = new BillingManager();
    public static BillingClient.Builder billingClientBuilder;
    public static BillingClient billingClient;
    /**
     * Product ids queried for details after each successful connection. setSkus replaces the list
     * reference instead of copying it.
     */
    public ArrayList<String> skus = new ArrayList<>();
    public static PurchasesListener purchaseListener;
    public static ProductDetailsListener productDetailsListener;
    public static SetupListener setupListener;

    /**
     * Clears all three listeners before returning the shared object, so listeners registered by an
     * earlier caller stop receiving callbacks.
     */
    public static BillingManager getInstance() {
        reset();
        return instance;
    }

    /**
     * True only when Play services report SUCCESS; any other status, such as missing or outdated
     * services, gives false.
     */
    public static boolean isGooglePlayAvailable(Context context) {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        return null != instance && instance.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * With no client, only the details listener's onUnavailable is signalled and no query runs.
     * Otherwise the async result goes to a ProductQueryListener that carries productType back to
     * the caller's callback.
     */
    public static void queryProducts(ArrayList<String> productIds, String productType) {
        if (billingClient == null) {
            // 支付服务不可用
            if (getProductDetailsListener() != null) {
                getProductDetailsListener().onUnavailable();
            }
            return;
        }
        // 构建 QueryProductDetailsParams
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        // Builds one product entry per id, all with the same productType.
        for (int i = 0; i < productIds.size(); i++) {
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(productIds.get(i)).setProductType(productType).build();
            productList.add(product);
        }
        ImmutableList<QueryProductDetailsParams.Product> immutableList = ImmutableList.copyOf(productList);
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(immutableList).build();
        // The type travels with the listener so results can be told apart by type; PurchaseFlow
        // keeps only the "inapp" ones.
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductQueryListener(productType));
    }

    /**
     * Drops every registered listener; the built client and its connection are left as they are.
     */
    public static void reset() {
        purchaseListener = null;
        productDetailsListener = null;
        setupListener = null;
        if (billingClientBuilder != null)
            billingClientBuilder.setListener(null);
    }


    public static SetupListener getSetupListener() {
        return setupListener;
    }

    public static ProductDetailsListener getProductDetailsListener() {
        return productDetailsListener;
    }

    public static PurchasesListener getPurchaseListener() {
        return purchaseListener;
    }

    /**
     * Uses consumeAsync, so the product can be bought again. The result goes to ConsumeListener,
     * which ignores it. Does nothing if no client exists.
     */
    public void acknowledgePurchase(Purchase purchase) {
        if (billingClient == null) {
            return;
        }
        ConsumeParams acknowledgePurchaseParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(acknowledgePurchaseParams, new ConsumeListener());
    }

    /**
     * Only a ready client is closed and cleared. A client that exists but is not ready stays in
     * the static field, and a later connect reuses it.
     */
    public void endConnection() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Runs r synchronously only if the client is already ready. Otherwise ensureConnected starts a
     * connection and r is dropped; the setup callback later repeats the product and purchase
     * queries instead.
     */
    public final void runWhenConnected(Runnable r) {
        if (ensureConnected()) {
            r.run();
        }
    }

    /**
     * Creation is double-checked under the lock on instance. The first caller with Play services
     * available builds the client with a PurchaseUpdateListener and pending purchases enabled.
     * Without Play services, the setup listener gets onDisconnected and the client stays null.
     * Afterwards a ready client runs the skus and purchase queries at once; a client that is not
     * ready starts connecting, and the same queries run from onBillingSetupFinished.
     */
    public BillingManager connect(Activity activity) {
        if (BillingManager.billingClient == null)
            synchronized (instance) {
                if (BillingManager.billingClient == null) {
                    if (isGooglePlayAvailable(activity)) {
                        billingClientBuilder = BillingClient.newBuilder(activity);
                        BillingManager.billingClient = billingClientBuilder.setListener(new PurchaseUpdateListener())
                                .enablePendingPurchases()
                                .build();
                    } else {
                        if (getSetupListener() != null) {
                            getSetupListener().onDisconnected();
                        }
                    }
                } else
                    billingClientBuilder.setListener(new PurchaseUpdateListener());
            }
        else
            billingClientBuilder.setListener(new PurchaseUpdateListener());
        synchronized (instance) {
            if (instance.ensureConnected()) {
                instance.queryInAppProducts(skus);
                instance.queryInAppPurchases();
            }
            return instance;
        }
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    public final void launchBillingFlow(Activity activity, ProductDetails productDetails, String obfuscatedAccountId) {
        if (billingClient == null) {
            // 支付服务不可用
            if (getPurchaseListener() != null) {
                getPurchaseListener().onUnavailable();
            }
            return;
        }
        if (ensureConnected()) {
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                    );
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(obfuscatedAccountId).build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } else {
            if (getPurchaseListener() != null) {
                getPurchaseListener().onUnavailable();
            }
        }
    }

    public void startPurchase(Activity activity, ProductDetails productDetails, String obfuscatedAccountId) {
        launchBillingFlow(activity, productDetails, obfuscatedAccountId);
    }

    /**
     * The query runs only if the client is ready at call time; see runWhenConnected.
     */
    public final void queryProductsAsync(String productType, ArrayList<String> productIds) {
        runWhenConnected(() -> queryProducts(productIds, productType));
    }

    public void queryInAppProducts(ArrayList<String> skuList) {
        queryProductsAsync("inapp", skuList);
    }

    /**
     * With no client it does nothing. If the client is not ready, it starts a connection and
     * returns without querying; the setup callback then calls queryInAppPurchases.
     */
    public final void queryPurchases(String type) {
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            ensureConnected();
            return;
        }
        // 执行查询操作.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(type).build();
        // The response code is not checked; whatever list arrives is passed on to
        // onPurchasesReceived.
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                if (getPurchaseListener() != null) {
                    getPurchaseListener().onPurchasesReceived(purchases);
                }
            }
        });
    }

    public void queryInAppPurchases() {
        queryPurchases("inapp");
    }

    /**
     * The setters write static fields but return the shared object, so calls can be chained.
     */
    public BillingManager setSetupListener(final SetupListener setupListener) {
        BillingManager.setupListener = setupListener;
        return instance;
    }

    public BillingManager setProductDetailsListener(ProductDetailsListener productDetailsListener) {
        BillingManager.productDetailsListener = productDetailsListener;
        return instance;
    }

    public BillingManager setPurchaseListener(PurchasesListener purchaseListener) {
        BillingManager.purchaseListener = purchaseListener;
        return instance;
    }

    public BillingManager setSkus(ArrayList<String> skus) {
        this.skus = skus;
        return instance;
    }

    /**
     * Skips the result entirely if no details listener is registered when the response arrives.
     */
    public static class ProductQueryListener implements ProductDetailsResponseListener {
        public String productType;

        public ProductQueryListener(String productType) {
            this.productType = productType;
        }

        @Override
        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailList) {
            if (getProductDetailsListener() == null) {
                return;
            }
            // 查看 billingResult
            int responseCode = billingResult.getResponseCode();

            // 处理结果
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                getProductDetailsListener().onProductDetails(productType, productDetailList);
            } else {
                getProductDetailsListener().onError(responseCode);
            }
        }
    }

    /**
     * Receives the outcome of purchase screens opened by launchBillingFlow. Any non-OK code,
     * including a user cancellation, or a null list is reported through onError with that code.
     */
    public static class PurchaseUpdateListener implements PurchasesUpdatedListener {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (getPurchaseListener() == null) {
                return;
            }
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
                getPurchaseListener().onError(billingResult.getResponseCode());
            } else {
                getPurchaseListener().onPurchasesReceived(purchases);
            }
        }
    }

    public static class ConsumeListener implements ConsumeResponseListener {
        @Override
        public void onConsumeResponse(BillingResult billingResult, String s) {
            billingResult.getResponseCode();
        }
    }

    public interface PurchasesListener {
        void onPurchasesReceived(List<Purchase> purchases);

        void onUnavailable();

        void onError(int responseCode);
    }

    public interface ProductDetailsListener {
        void onProductDetails(String productType, List<ProductDetails> productDetailList);

        void onUnavailable();

        void onError(int responseCode);
    }

    /**
     * Returns true only when the client is ready. Otherwise it starts a connection, returns false
     * at once and reports the outcome later to the setup listener. Each call made while the client
     * is not ready starts another attempt with a new state listener.
     */
    public boolean ensureConnected() {
        if (BillingManager.billingClient == null) {
            return false;
        }
        if (!BillingManager.billingClient.isReady()) {
            BillingManager.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                // 当设置完成时调用
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // On success it reruns the product and purchase queries that could not run
                    // while disconnected, then notifies the setup listener.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryInAppProducts(skus);
                        queryInAppPurchases();
                        if (getSetupListener() != null) {
                            getSetupListener().onSuccess();
                        }
                    } else {
                        if (getSetupListener() != null) {
                            getSetupListener().onError(billingResult.getResponseCode());
                        }
                    }
                }

                @Override
                // 当失去 BillingServcie 连接时调用
                public void onBillingServiceDisconnected() {
                    if (getSetupListener() != null) {
                        getSetupListener().onDisconnected();
                    }
                }
            });
            return false;
        }
        return true;
    }

    public interface SetupListener {
        void onSuccess();

        void onDisconnected();

        void onError(int responseCode);
    }
}
