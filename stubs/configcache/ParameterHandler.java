// Stand-in: Firebase Remote Config's value lookup: the activated values first, then the
// defaults. A value read from the activated set is reported to the listeners.
package configcache;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import configdata.DefaultsContainer;

public final class ParameterHandler {
    public final ConfigCache primaryCache;
    public final ConfigCache fallbackCache;
    public final List<BiConsumer<String, DefaultsContainer>> listeners = new ArrayList<>();

    public ParameterHandler(ConfigCache primaryCache, ConfigCache fallbackCache) {
        this.primaryCache = primaryCache;
        this.fallbackCache = fallbackCache;
    }

    public static String getString(ConfigCache cache, String key) {
        DefaultsContainer container = cache.getContainer();
        if (container == null || !container.configs.has(key)) {
            return null;
        }
        return container.configs.optString(key);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    public void callListeners(String key, DefaultsContainer container) {
        for (BiConsumer<String, DefaultsContainer> listener : listeners) {
            listener.accept(key, container);
        }
    }

    // The value of key from the activated set, else from the defaults, else null.
    public String getValue(String key, String type) {
        String value = getString(primaryCache, key);
        if (value != null) {
            callListeners(key, primaryCache.getContainer());
            return value;
        }
        value = getString(fallbackCache, key);
        if (value == null) {
            logMissing(key, type);
        }
        return value;
    }
}
