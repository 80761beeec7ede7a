/*
 * Supplies log text that reports a boolean setting. Kinds 0 to 3 name the analytics and ad consent
 * settings, and any other kind falls through to the orientation wording. The flag is stored at
 * construction, so the text shows the value from that moment, e.g. kind 2 with false gives "Set ad
 * personalization enabled: false".
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsentMessage extends Lambda<Object> implements Function0<Object> {
    // Selects which message this instance produces.
    public final int kind;
    public final boolean enabled;

    public ConsentMessage(int kind, boolean enabled) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return "Set analytics enabled: " + enabled;
            }
            case 1: {
                return "Set ad / analytics storage enabled: " + enabled;
            }
            case 2: {
                return "Set ad personalization enabled: " + enabled;
            }
            case 3: {
                return "Set ad user data enabled: " + enabled;
            }
            default:
        }
        return "updateLayoutForOrientation, isPortrait: " + enabled;
    }
}
