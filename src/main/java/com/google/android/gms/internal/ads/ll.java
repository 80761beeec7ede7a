/*
 * Supplies a new ProvidedComponent built from fe.a, passed through uw.v first, and the value from
 * the wrapped il.
 */
package com.google.android.gms.internal.ads;

import components.ProvidedComponent;

public final class ll implements QF {
    public final UF a;

    public ll(il a) {
        this.a = a;
    }

    @Override
    public final Object g() {
        ee value = fe.a;
        uw.v(value);
        return new ProvidedComponent(value, ((il)this.a).g());
    }
}
