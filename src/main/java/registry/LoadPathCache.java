/*
 * Cache from a data, resource and transcode class triple to a LoadPath, with each map access under
 * a lock on the map. A null from get means nothing is cached for that triple. EMPTY_PATH is stored
 * when a path is put as null, so isEmptyPath lets callers tell a cached absence from a miss.
 * Lookups share one MultiClassKey through reusableKey: obtainKey takes it and get puts it back.
 */
package registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

public class LoadPathCache {
    /**
     * Marker path holding one DecodePath with an empty decoder list and a UnitTranscoder; put
     * stores it in place of a null path.
     */
    public static final LoadPath<?, ?, ?> EMPTY_PATH = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap();
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference();

    public boolean isEmptyPath(@Nullable LoadPath<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    @Nullable
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (this.cache) {
            result = (LoadPath) this.cache.get(key);
        }
        // The key is handed back for the next lookup only after the map read, because reuse
        // overwrites its classes.
        this.reusableKey.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable LoadPath<?, ?, ?> path) {
        synchronized (this.cache) {
            ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> arrayMap = this.cache;
            MultiClassKey key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
            // A null path is stored as EMPTY_PATH, so a later get returns non-null and isEmptyPath
            // reports true.
            if (path == null) {
                path = EMPTY_PATH;
            }
            arrayMap.put(key, path);
        }
    }

    public final MultiClassKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = this.reusableKey.getAndSet(null);
        if (key == null) {
            // A new key is made when another thread holds the shared one, or when none has been
            // returned yet.
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
