/*
 * Photo carrying an image url and a position that doubles as its id; every instance reports item
 * type 1.
 */
package app.imagebrowser;

import com.github.iielse.imageviewer.core.Photo;

public class ImageItem implements Photo {
    public String url;

    public int position;

    public ImageItem(int position, String url) {
        this.position = position;
        this.url = url;
    }

    /**
     * Position stays 0 here, so id() returns 0.
     */
    public ImageItem(String url) {
        this.url = url;
    }

    @Override
    public int itemType() {
        return 1;
    }

    public String getUrl() {
        return url;
    }

    public long getPosition() {
        return position;
    }

    @Override
    public long id() {
        return position;
    }
}
