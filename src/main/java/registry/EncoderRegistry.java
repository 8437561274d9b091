/*
 * Ordered list of encoders keyed by data class: append adds to the end, prepend adds to the front,
 * and getEncoder returns the first entry whose class is the requested class or a supertype of it,
 * or null when none matches. The scan stops at the first match, so list order decides which
 * encoder wins.
 */
package registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {

    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <T> void append(@NonNull Class<T> dataClass,
                                        @NonNull Encoder<T> encoder) {
        encoders.add(new EncoderEntry<>(dataClass, encoder));
    }

    @Nullable
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        for (EncoderEntry<?> entry : encoders) {
            if (entry.handles(dataClass)) {
                @SuppressWarnings("unchecked")
                Encoder<T> encoder = (Encoder<T>) entry.encoder;
                return encoder;
            }
        }
        return null;
    }

    public synchronized <T> void prepend(@NonNull Class<T> dataClass,
                                         @NonNull Encoder<T> encoder) {
        // Index 0 gives this encoder priority over every earlier registration that also handles
        // the class.
        encoders.add(0, new EncoderEntry<>(dataClass, encoder));
    }

   public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final Encoder<T> encoder;

        public EncoderEntry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(@NonNull Class<?> dataClass) {
            // True when the registered class is the requested class or one of its supertypes: an
            // entry for Object handles String, but an entry for String does not handle Object.
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
