// Stand-in: a merged holder of two values under a renamed name: the product and offer token of
// Play Billing's ProductDetailsParams builder (kind 14), or the review manager's context and
// callback handler.
package com.google.android.gms.internal.measurement;

public final class N1 {
    public final int kind;
    public Object t;
    public Object u_3;

    public N1(int kind, boolean unused) {
        this.kind = kind;
    }
}
