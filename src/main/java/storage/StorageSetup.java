/*
 * Recursively deletes everything inside the app's cache directory while keeping the directory
 * itself.
 */
package storage;

import com.welrovik.module_base.MyApplication;

import java.io.File;

/** Local storage of the signed-in user; clear() empties the app's cache on sign-out. */
public final class StorageSetup {

    public static void clear() {
        delete(MyApplication.getInstance().getCacheDir(), false);
    }

    /**
     * Children are removed before their parent, because a directory can be deleted only once it is
     * empty. listFiles returns null for a plain file, which ends the recursion. self=false is used
     * only for the top-level call.
     */
    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}
