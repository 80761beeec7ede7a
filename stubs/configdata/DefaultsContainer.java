// Stand-in: Firebase Remote Config's ConfigContainer: a set of config values as JSON.
package configdata;

import org.json.JSONObject;

public final class DefaultsContainer {
    public final JSONObject configs;

    DefaultsContainer(JSONObject configs) {
        this.configs = configs;
    }

    public static DefaultsBuilder newBuilder() {
        return new DefaultsBuilder();
    }
}
