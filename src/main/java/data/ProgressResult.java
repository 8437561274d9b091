/*
 * Holds a public list of AlbumItem entries, null until assigned.
 */
package data;

import java.util.List;

public class ProgressResult {
    public List<AlbumItem> items;
}
