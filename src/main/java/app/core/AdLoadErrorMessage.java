package app.core;

import com.google.android.gms.internal.measurement.J0;

import ads.LoadError;
import functions.Invokable;
import runtime.LambdaBase;

/**
 * Kind 0 gives the interstitial load error text, and any other kind gives the banner text.
 * error.message is read only when invoke runs.
 */
public final class AdLoadErrorMessage extends LambdaBase implements Invokable {
    // Selects which message this instance produces.
    public final int kind;
    public final LoadError error;

    public AdLoadErrorMessage(LoadError h_22, int n) {
        super(0);
        kind = n;
        error = h_22;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                return J0.p("Error loading ad -> ", (String)error.message);
            }
            default: {
                return J0.p("Banner ad failed to load. Reason: ", (String)error.message);
            }
        }
    }
}
