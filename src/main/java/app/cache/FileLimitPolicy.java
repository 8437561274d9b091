/*
 * Subclasses decide if a file stays cached, given running size and count.
 */
package app.cache;

import java.io.File;

/** Decides whether a file stays in the cache, given the running size and count. */
public abstract class FileLimitPolicy {
    public abstract boolean accept(File file, long size, int count);
}
