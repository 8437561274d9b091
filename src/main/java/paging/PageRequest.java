/*
 * Paging body; page starts at 1 unless the two-argument constructor sets it.
 */
package paging;

public class PageRequest {
    public int page = 1;
    public int size;

    public PageRequest(int size) {
        this.size = size;
    }

    public PageRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
