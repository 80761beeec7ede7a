// Stand-in: one of Firebase Remote Config's stores of config values (defaults, or the activated
// fetch). Kept in memory.
package configcache;

import configdata.DefaultsContainer;
import taskutil.Operations;
import tasks.Operation;

public final class ConfigCache {
    private volatile DefaultsContainer container;

    public Operation put(DefaultsContainer values) {
        container = values;
        return Operations.completed(values);
    }

    public DefaultsContainer getContainer() {
        return container;
    }
}
