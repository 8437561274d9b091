package gateway;

import android.app.Activity;

/**
 * Starts an in-app payment transaction for a server order. No payment app is available in this
 * build, so every transaction ends cancelled and nothing is paid.
 */
public class PaymentProcessor {
    public final PaymentRequest request;
    public final PaymentCallback callback;

    public PaymentProcessor(PaymentRequest request, PaymentCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        callback.onStart();
        callback.onCancelled("no payment app available");
    }
}
