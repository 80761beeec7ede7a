// Stand-in: Firebase Remote Config's ConfigContainer builder.
package configdata;

import org.json.JSONObject;

public final class DefaultsBuilder {
    public JSONObject configs = new JSONObject();

    public DefaultsContainer build() {
        return new DefaultsContainer(configs);
    }
}
