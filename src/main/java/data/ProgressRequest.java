/*
 * Holder of one int size, set by its only constructor.
 */
package data;

public class ProgressRequest {
    public int size;

    public ProgressRequest(int size) {
        this.size = size;
    }
}
