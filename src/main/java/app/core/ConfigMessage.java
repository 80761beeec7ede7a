/*
 * Supplies remote config log text through invoke and keeps two shared instances. Kind 0 gives "New
 * Config Activated" and any other kind gives "Set Default Values". The first constructor argument
 * is passed to Lambda as its arity.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigMessage extends Lambda<Object> implements Function0<Object> {
    public static final ConfigMessage newConfigActivated;
    public static final ConfigMessage setDefaultValues;

    // Selects which message this instance produces.
    public final int kind;

    static {
        newConfigActivated = new ConfigMessage(0, 0);
        setDefaultValues = new ConfigMessage(0, 1);
    }

    public ConfigMessage(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int n = this.kind;
        if (n != 0) {
            return "Set Default Values";
        }
        return "New Config Activated";
    }
}
