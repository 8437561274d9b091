/*
 * Null-safe pass-through of a map for JSON building. The given map itself is returned.
 */
package util;

import java.util.HashMap;
import java.util.Map;

public final class MapUtils {

    /** The map as JSONObject takes it; a null map gives an empty one. */
    public static Map<String, Object> toJsonMap(HashMap<String, Object> map) {
        return map == null ? new HashMap<>() : map;
    }
}
