package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides and manages pools of objects.
 */
public final class FactoryPools {
    /**
     * Tag checked with Log.isLoggable so the creation message is only built when verbose logging
     * is on for it.
     */
    public static final String TAG = "FactoryPools";

    public static final int DEFAULT_POOL_SIZE = 20;

    /**
     * Shared by every pool type through an unchecked cast in noopResetter; it keeps no state, so
     * one instance serves all element types.
     */
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    /**
     * A factory used to create new objects of a given type, when the pool is empty.
     */
    public interface Factory<T> {
        /**
         * Called only when the backing pool has nothing to hand out, so every call yields a fresh
         * object.
         */
        T create();
    }

    /**
     * A pooled object interface that facilitates defensive programming via
     * {@link StateVerifier}.
     */
    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    /**
     * A resetter interface that can be optionally provided to perform actions on an object (such
     * clearing temporary state) when it is placed in the pool.
     */
    public interface Resetter<T> {
        /**
         * Runs on each release before the object goes back into the backing pool, even when that
         * pool is full and drops it.
         */
        void reset(@NonNull T object);
    }

    /**
     * Returns a new {@link androidx.core.util.Pools.Pool} of the given maximum size with the no-op {@link Resetter}.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> simplePool(int size, @NonNull Factory<T> factory) {
        return build(new Pools.SimplePool<T>(size), factory);
    }

    /**
     * Returns a new,synchronized {@link androidx.core.util.Pools.Pool} of the given maximum size with the
     * no-op {@link Resetter}.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(
            int size,
            @NonNull Factory<T> factory) {
        return build(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * Returns a new synchronized {@link Pools.Pool} of {@link List}s of type
     * {@code T} of max size {@value #DEFAULT_POOL_SIZE}. Lists are cleared with
     * {@link List#clear()} before being released into the pool.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> listPool() {
        return listPoolOfSize(DEFAULT_POOL_SIZE);
    }

    /**
     * Each list is cleared on release, so a list taken from this pool always starts empty.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> listPoolOfSize(int size) {
        return buildWithResetter(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        object.clear();
                    }
                });
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> build(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        // Poolable objects get their recycled flag managed by FactoryPool, so no extra reset is
        // needed here.
        return buildWithResetter(pool, factory, FactoryPools.<T>noopResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> buildWithResetter(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {

        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noopResetter() {
        // Safe to share across types because reset ignores its argument.
        return (Resetter<T>) NOOP_RESETTER;
    }

    /**
     * A Pool implementation that uses a factory to create new objects for the pool.
     *
     * @param <T> The type of object this pool creates.
     */
    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            // The backing pool returns null when empty; that is the only case where the factory is
            // used.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Created new " + result.getClass());
                }
            }
            // Marks the object live again so throwIfRecycled stops failing for the new holder.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // Flag is set before reset and release so use after release is caught even if the pool
            // rejects the instance.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
            }
            resetter.reset(instance);
            // Returns false when the backing pool is already at its maximum size; the instance is
            // then not kept.
            return pool.release(instance);
        }
    }
}
