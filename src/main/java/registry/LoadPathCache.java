package registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import d1.g_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import l1.j_2;

import q0.i_2;
import q0.t_2;

public class LoadPathCache {
    /**
     * Stored in place of a null path, so a cached "no path" can be told apart from "never cached",
     * which get returns as null.
     */
    public static final t_2<?, ?, ?> EMPTY_PATH = new t_2(Object.class, Object.class, Object.class, Collections.singletonList(new i_2(Object.class, Object.class, Object.class, Collections.emptyList(), new g_2(), null)), null);
    public final ArrayMap<j_2, t_2<?, ?, ?>> cache = new ArrayMap();
    public final AtomicReference<j_2> reusableKey = new AtomicReference();

    public boolean isEmptyPath(@Nullable t_2<?, ?, ?> path) {
        return EMPTY_PATH.equals(path);
    }

    @Nullable
    public <Data, TResource, Transcode> t_2<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        j_2 key = obtainKey(dataClass, resourceClass, transcodeClass);
        t_2<Data, TResource, Transcode> result;
        synchronized (this.cache) {
            result = (t_2) this.cache.get(key);
        }
        // The key goes back for reuse only after the lookup. The map never holds this instance.
        this.reusableKey.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, @Nullable t_2<?, ?, ?> path) {
        synchronized (this.cache) {
            ArrayMap<j_2, t_2<?, ?, ?>> arrayMap = this.cache;
            // A fresh key, because the map keeps it and the reusable key is rewritten on every
            // get.
            j_2 key = new j_2(dataClass, resourceClass, transcodeClass);
            if (path == null) {
                path = EMPTY_PATH;
            }
            arrayMap.put(key, path);
        }
    }

    public final j_2 obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // Takes the shared key out atomically so two threads never rewrite the same instance. A
        // thread that finds it taken allocates its own key.
        j_2 key = this.reusableKey.getAndSet(null);
        if (key == null) {
            key = new j_2();
        }
        key.b(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
