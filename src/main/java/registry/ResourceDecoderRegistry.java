/*
 * Registry of resource decoders grouped into named buckets: keys holds the bucket order, and
 * decoders maps each bucket name to its entries. append and prepend add an entry to a bucket,
 * creating the bucket at the end of the order when it is new, and setPriorityList reorders the
 * buckets. getDecoders and getResourceClasses scan buckets in key order and entries in list order.
 * Bucket priority comes first and position within a bucket second in deciding the order of
 * results.
 */
package registry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ResourceDecoderRegistry {
    //解码优先级排序
    public final List<String> keys = new ArrayList();
    public final Map<String, List<DecoderEntry<?, ?>>> decoders = new HashMap();

    public synchronized <T, R> void append(@NonNull String bucket, @NonNull ResourceDecoder<T, R> decoder,
                                           @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        getOrAddEntryList(bucket).add(new DecoderEntry<>(dataClass, resourceClass, decoder));
    }

    @NonNull
    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        // The result may be empty but is never null; names in keys that have no entry list are
        // skipped.
        ArrayList arrayList = new ArrayList();
        for (String bucket : this.keys) {
            List<DecoderEntry<?, ?>> entries = (List) this.decoders.get(bucket);
            if (entries != null) {
                for (DecoderEntry<?, ?> entry : entries) {
                    if (entry.handles(dataClass, resourceClass)) {
                        arrayList.add(entry.decoder);
                    }
                }
            }
        }
        return arrayList;
    }

    @NonNull
    public synchronized <T, R> List<Class<R>> getResourceClasses(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String bucket : this.keys) {
            List<DecoderEntry<?, ?>> entries = (List) this.decoders.get(bucket);
            if (entries != null) {
                for (DecoderEntry<?, ?> entry : entries) {
                    // Each resource class appears once, at the position of its first matching
                    // entry, so two decoders that produce the same class yield one item.
                    if (entry.handles(dataClass, resourceClass) && !arrayList.contains(entry.resourceClass)) {
                        arrayList.add(entry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    public synchronized <T, R> void prepend(@NonNull String bucket, @NonNull ResourceDecoder<T, R> decoder,
                                            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        // Index 0 puts this decoder ahead of the others in its own bucket only; buckets earlier in
        // keys still come first.
        getOrAddEntryList(bucket).add(0, new DecoderEntry<>(dataClass, resourceClass, decoder));
    }

    @NonNull
    public final synchronized List<DecoderEntry<?, ?>> getOrAddEntryList(@NonNull String bucket) {
        List<DecoderEntry<?, ?>> list;
        // A new bucket is appended to keys, so it has the lowest priority until setPriorityList
        // moves it.
        if (!this.keys.contains(bucket)) {
            this.keys.add(bucket);
        }
        list = (List) this.decoders.get(bucket);
        if (list == null) {
            list = new ArrayList();
            this.decoders.put(bucket, list);
        }
        return list;
    }

    //设置优先级
    public synchronized void setPriorityList(@NonNull List<String> buckets) {
        // Listed buckets come first, in the given order, followed by previously known buckets not
        // listed, in their old order: keys [A, B, C] with buckets [C, X] become [C, X, A, B]. A
        // listed bucket with no entries stays in keys and is skipped by lookups. A name repeated
        // in the list is added twice, so it is scanned twice.
        List<String> previousBuckets = new ArrayList(this.keys);
        this.keys.clear();
        for (String bucket : buckets) {
            this.keys.add(bucket);
        }
        for (String bucket : previousBuckets) {
            if (!buckets.contains(bucket)) {
                this.keys.add(bucket);
            }
        }
    }

    public static class DecoderEntry<T, R> {
        public final Class<T> dataClass;
        public final ResourceDecoder<T, R> decoder;
        public final Class<R> resourceClass;

        public DecoderEntry(@NonNull Class<T> dataClass, @NonNull Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;//解码器
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            // Matches when the entry's data class is the requested data class or a supertype of
            // it, and the entry's resource class is the requested resource class or a subclass of
            // it; an entry producing BitmapDrawable matches a request for Drawable.
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
