/*
 * Cache from a model, resource and transcode class triple to a list of classes; every map access
 * runs under a lock on the map, get returns null on a miss, and put stores a list for later
 * lookups.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

public class ClassListCache {
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap();
    /**
     * Holds one spare MultiClassKey for get to reuse so that lookups need not allocate; it is
     * empty while a get is using it.
     */
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference();

    public ClassListCache() {
    }

    @Nullable
    public List<Class<?>> get(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass) {
        // getAndSet(null) gives this call sole use of the key; a concurrent get finds null and
        // builds its own key.
        MultiClassKey key = this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass, transcodeClass);
        } else {
            key.set(modelClass, resourceClass, transcodeClass);
        }
        List list;
        synchronized (this.cache) {
            list = (List) this.cache.get(key);
        }
        this.reusableKey.set(key);
        return list;
    }

    public void put(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass, @NonNull Class<?> transcodeClass, @NonNull List<Class<?>> classes) {
        synchronized (this.cache) {
            // A fresh key is stored because the reusable key is overwritten by later lookups,
            // which would change a key already inside the map.
            this.cache.put(new MultiClassKey(modelClass, resourceClass, transcodeClass), classes);
        }
    }

    public void clear() {
        synchronized (this.cache) {
            this.cache.clear();
        }
    }
}
