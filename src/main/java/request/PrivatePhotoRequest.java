/*
 * Request fields that name a photo, an account and a message id.
 */
package request;

public class PrivatePhotoRequest {
    public long photoId;
    public String account;
    public String messageId;
}
