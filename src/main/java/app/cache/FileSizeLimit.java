/*
 * Limit policy that accepts whenever the given size is at most maxSize, ignoring file and count;
 * the constructor rejects zero or negative limits.
 */
package app.cache;

import java.io.File;

public class FileSizeLimit extends FileLimitPolicy {

    public final long maxSize;

    public FileSizeLimit(long maxSize) {
        if (maxSize <= 0L) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long size, int count) {
        return size <= maxSize;
    }
}
