package gateway;

import android.app.Activity;

/**
 * Stand-in for the outside payment app's SDK that PayActivity starts for a server order. No such
 * app is available here, so every transaction ends cancelled and nothing is paid.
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
