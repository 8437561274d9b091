/*
 * A single-method callback that receives the SendResult; callers can pass a lambda.
 */
package callback;

import model.SendResult;

/** A gift was sent; result says which. */
public interface SendCallback {
    void onSent(SendResult result);
}
