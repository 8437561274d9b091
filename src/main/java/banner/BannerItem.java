/*
 * Plain holder for one banner's image URL and description text.
 */
package banner;

public class BannerItem {
    public String imageUrl;
    public String description;
}
