/*
 * An album photo. The constructor also copies the path into imageUrl, and path and local are
 * transient, so serializers that honour the modifier leave them out.
 */
package data;

public class AlbumItem {
    public long id;
    public int type;
    public String imageUrl;
    public transient String path;
    public transient boolean local;

    public AlbumItem(String path, boolean local) {
        this.path = path;
        this.imageUrl = path;
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }
}
