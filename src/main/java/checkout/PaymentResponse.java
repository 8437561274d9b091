/*
 * A Gson model that reads only the transaction status from a payment result.
 */
package checkout;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The JSON result of an in-app payment transaction; only "TXN_SUCCESS" is a payment.
 */
public class PaymentResponse {
    /**
     * The JSON key is the upper-case STATUS, mapped onto this field by the annotation.
     */
    @SerializedName("STATUS")
    public String status;

    /**
     * Null when the text is not such a JSON object.
     */
    public static PaymentResponse parse(String json) {
        try {
            // Gson signals malformed text with a RuntimeException, which becomes null here; null
            // or empty input also yields null.
            return new Gson().fromJson(json, PaymentResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
