package app.util;

import java.util.TreeMap;

/**
 * TreeMap whose put rejects a key that is already present instead of replacing its value.
 */
public class UniqueKeyTreeMap<K, V> extends TreeMap<K, V> {

    /** 出现重复键时抛出异常所用的格式 */
    public String errorFormat;

    public UniqueKeyTreeMap(String errorFormat) {
        this.errorFormat = errorFormat;
    }

    @Override
    public V put(K key, V value) {
        if (containsKey(key)) {
            // For example, the format "duplicate %s" with key 3 throws "duplicate 3", and the map
            // is left unchanged.
            throw new RuntimeException(String.format(errorFormat, key));
        }

        return super.put(key, value);
    }

}
