/*
 * A private photo's id, image address and diamond count, all public fields.
 */
package photo;

public class PrivatePhotoResult {
    public int photoId;
    public String url;
    public int diamonds;
}
