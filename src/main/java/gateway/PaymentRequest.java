/*
 * An immutable value object that is filled by a single constructor call. All five fields are final
 * Strings, so amount stays text and is never parsed here. The arguments are all Strings in the
 * order orderId, merchantId, token, amount, callbackUrl, so swapping two of them still compiles.
 */
package gateway;

/**
 * The server order that an in-app payment transaction pays.
 */
public class PaymentRequest {
    public final String orderId;
    public final String merchantId;
    public final String token;
    public final String amount;
    public final String callbackUrl;

    public PaymentRequest(String orderId, String merchantId, String token, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.merchantId = merchantId;
        this.token = token;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
