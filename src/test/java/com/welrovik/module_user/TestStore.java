/*
 * Replaces the Play Billing client with an in-memory store for one product, so purchase tests run
 * without Play. install() puts the store into BillingManager's static fields. Connecting and
 * queries answer OK at once, and launchBillingFlow only sets launched. The purchase result arrives
 * only when the test calls answer, which first decides through BackendServer whether the order was
 * charged. consumed records every consumed token; calls the store has no answer for throw
 * UnsupportedOperationException.
 */
package com.welrovik.module_user;

import android.app.Activity;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.billing.BillingManager;
import backend.BackendServer;

import com.android.billingclient.api.*;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A test's own Play store, put in place of the billing client: it sells one product and answers a purchase only
 * when the test calls {@link #answer}; a purchase counts as charged only through BackendServer.markPurchasePaid.
 * Tests using it run with {@link PlayServices} (Play services present).
 */
final class TestStore extends BillingClient {
    final String product;
    /**
     * Purchase tokens in the order consumeAsync received them, each being token- followed by the
     * order number for purchases built by answer.
     */
    final List<String> consumed = new ArrayList<>();
    /**
     * Set by launchBillingFlow; nothing here resets it.
     */
    boolean launched;

    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Returning SUCCESS makes the Play services check pass under Robolectric.
            return ConnectionResult.SUCCESS;
        }
    }

    private TestStore(String product) {
        this.product = product;
    }

    static TestStore install(String product) {
        TestStore store = new TestStore(product);
        // Both fields are static, so each install replaces the client an earlier install set; a
        // real builder is stored next to the store.
        BillingManager.billingClientBuilder = BillingClient.newBuilder(ApplicationProvider.getApplicationContext());
        BillingManager.billingClient = store;
        return store;
    }

    /** The store's answer to the launched purchase of the only order: charged (the backend learns it) or not. */
    void answer(boolean charged) throws Exception {
        // Reads the first order the backend holds, so a purchase must have been started before
        // this call; with no orders, get(0) throws.
        String order = BackendServer.orderNumbers().get(0);
        if (charged) BackendServer.markPurchasePaid(order);
        String json = "{\"orderId\":\"GPA." + order + "\",\"productId\":\"" + product + "\",\"purchaseToken\":\"token-" + order
                + "\",\"obfuscatedAccountId\":\"" + order + "\",\"purchaseState\":1}";
        // The same purchase with purchaseState 1 is delivered whether or not it was charged, so
        // the two outcomes differ only in the backend's record of the order.
        new BillingManager.PurchaseUpdateListener().onPurchasesUpdated(ok(), Collections.singletonList(new Purchase(json, "")));
    }

    static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    @Override public boolean isReady() { return true; }
    @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
    @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(ok()); }
    @Override public void endConnection() { }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {
        try {
            // The String constructor is reached through getDeclaredConstructor and setAccessible;
            // any reflective failure becomes an AssertionError that fails the test.
            Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            // The params are ignored, so the answer is always the single product, with an empty
            // description and price.
            l.onProductDetailsResponse(ok(), Collections.singletonList(c.newInstance("{\"productId\":\"" + product
                    + "\",\"type\":\"inapp\",\"title\":\"" + product + "\",\"name\":\"" + product + "\",\"description\":\"\",\"oneTimePurchaseOfferDetails\":{\"offerIdToken\":\"offer\",\"formattedPrice\":\"\"}}")));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { launched = true; return ok(); }
    @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { l.onQueryPurchasesResponse(ok(), new ArrayList<>()); }
    /**
     * The token is recorded before the listener is told, so consumed already holds it when the app
     * reacts.
     */
    @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { consumed.add(p.getPurchaseToken()); l.onConsumeResponse(ok(), p.getPurchaseToken()); }
    @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { throw new UnsupportedOperationException(); }
    @Override public BillingResult isFeatureSupported(String f) { throw new UnsupportedOperationException(); }
    @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
    @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { throw new UnsupportedOperationException(); }
    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
    @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
    @Override public void queryPurchasesAsync(String t, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
    @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
}
