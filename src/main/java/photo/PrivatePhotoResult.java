package photo;

public class PrivatePhotoResult {
    public long photoId;
    public String url;
    public int diamonds;
}
