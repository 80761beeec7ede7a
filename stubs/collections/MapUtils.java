// Stand-in: Kotlin's mapOf(vararg pairs) under its renamed name: keys keep the order given, a
// later pair replaces an earlier one with the same key.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.KeyValue;

public final class MapUtils {
    public static Map fromPairs(KeyValue... pairs) {
        Map map = new LinkedHashMap();
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
