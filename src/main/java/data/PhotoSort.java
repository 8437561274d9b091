/*
 * Holder of a photo id, an int type and a local flag, all set together.
 */
package data;

public class PhotoSort {
    public long id;
    public int type;
    public boolean local;

    public PhotoSort(long id, int type, boolean local) {
        this.id = id;
        this.type = type;
        this.local = local;
    }
}
