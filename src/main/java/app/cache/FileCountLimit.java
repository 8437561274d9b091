/*
 * Limit policy that accepts whenever the given count is at most maxCount, ignoring file and size;
 * a count equal to maxCount passes.
 */
package app.cache;

import java.io.File;

public class FileCountLimit extends FileLimitPolicy {

    public final int maxCount;

    public FileCountLimit(int maxCount) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        this.maxCount = maxCount;
    }

    @Override
    public boolean accept(File file, long size, int count) {
        return count <= maxCount;
    }
}
