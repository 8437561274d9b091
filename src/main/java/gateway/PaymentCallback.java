/*
 * Implementers must define all eight methods, since none has a default body. onResponse receives
 * the raw JSON string alongside the bundle, and onFailure adds an int status to its message and
 * reason texts.
 */
package gateway;

import android.os.Bundle;

/**
 * How an in-app payment transaction ends. Only onTransactionResponse carries a result, whose
 * "STATUS" the server decides; every other outcome is unpaid.
 */
public interface PaymentCallback {
    void onStart();

    void onError(String reason);

    void onNetworkUnavailable();

    void onProcessing(String reason);

    void onFailure(int status, String message, String reason);

    void onCancelled(String reason);

    void onTransactionResponse(Bundle response);

    void onResponse(String json, Bundle response);
}
