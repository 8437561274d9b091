/*
 * Send body: the target as text and the gift id as a long.
 */
package request;

public class GiftSendRequest {
    public String target;
    public long giftId;
}
