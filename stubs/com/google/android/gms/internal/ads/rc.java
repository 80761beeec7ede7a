// Stand-in: Google Mobile Ads' AdError, for an ad that could not be shown.
package com.google.android.gms.internal.ads;

public final class rc {
    public final int code;
    public final String message;

    public rc(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
