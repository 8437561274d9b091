/*
 * Glide Resource that wraps one value already in memory. It reports a fixed size and frees nothing
 * on recycle, so releasing it leaves the value untouched.
 */
package app.image;

import androidx.annotation.NonNull;

import app.check.NullChecks;
import com.bumptech.glide.load.engine.Resource;

public class SingleValueResource<T> implements Resource<T> {

    public final T value;

    public SingleValueResource(@NonNull T value) {
        this.value = NullChecks.checkNotNull(value);
    }

    @NonNull
    @Override
    public Class<T> getResourceClass() {
        // Uses the value's runtime class, which can be a subclass of the declared T. For example,
        // an ArrayList stored as a List reports ArrayList.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        // Always 1, whatever the value holds, so each wrapped object counts as one unit when Glide
        // compares resource sizes.
        return 1;
    }

    @Override
    public void recycle() {

    }
}
