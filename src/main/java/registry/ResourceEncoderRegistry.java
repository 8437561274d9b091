/*
 * Ordered list of resource encoders: append adds at the end, prepend adds at the front, and get
 * returns the encoder of the first entry whose registered class is the requested class or a
 * supertype of it, or null if none matches.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
    public final List<ResourceEncoderEntry<?>> encoders = new ArrayList();

    public synchronized <Z> void append(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        this.encoders.add(new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    @Nullable
    public synchronized <Z> ResourceEncoder<Z> get(@NonNull Class<Z> resourceClass) {
        // The scan stops at the first match, so a prepended encoder wins over appended ones for
        // the same class.
        int size = this.encoders.size();
        int i = 0;
        while (i < size) {
            ResourceEncoderEntry resourceEncoderEntry = this.encoders.get(i);
            if (resourceEncoderEntry.handles(resourceClass)) {
                return resourceEncoderEntry.encoder;
            }
            i++;
        }
        return null;
    }

    public synchronized <Z> void prepend(@NonNull Class<Z> resourceClass, @NonNull ResourceEncoder<Z> encoder) {
        this.encoders.add(0, new ResourceEncoderEntry<>(resourceClass, encoder));
    }

    public static final class ResourceEncoderEntry<T> {

        /**
         * Set from the constructor's resourceClass argument; handles tests requested classes
         * against it.
         */
        public final Class<T> dataClass;

        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(@NonNull Class<T> resourceClass, @NonNull ResourceEncoder<T> resourceEncoder) {
            this.dataClass = resourceClass;
            this.encoder = resourceEncoder;
        }

        public boolean handles(@NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(resourceClass);
        }
    }
}
