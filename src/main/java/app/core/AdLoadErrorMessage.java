/*
 * Supplies the text of an ad load failure through invoke. Kind 0 gives the interstitial wording
 * and any other kind the banner wording, each followed by the error's message. AdLoadCallback uses
 * kind 0.
 */
package app.core;

import ads.LoadError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdLoadErrorMessage extends Lambda<Object> implements Function0<Object> {
    // Selects which message this instance produces.
    public final int kind;
    public final LoadError error;

    public AdLoadErrorMessage(LoadError error, int kind) {
        super(0);
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return "Error loading ad -> " + error.message;
            }
            default: {
                return "Banner ad failed to load. Reason: " + error.message;
            }
        }
    }
}
