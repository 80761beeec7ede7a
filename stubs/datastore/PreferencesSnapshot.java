// Stand-in: the preferences-datastore snapshot (mutable preferences) under its renamed name: the
// preferences map, and a flag that freezes it once a transform has returned.
package datastore;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreferencesSnapshot {
    public final Map<Object, Object> preferences;
    public final AtomicBoolean frozen;

    public PreferencesSnapshot(Map<Object, Object> preferences, boolean startFrozen) {
        this.preferences = preferences;
        this.frozen = new AtomicBoolean(startFrozen);
    }
}
