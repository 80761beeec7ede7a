/*
 * Sorts objects from highest to lowest score, where the wrapped NI's k_4 method gives each object
 * its integer score.
 */
package com.google.android.gms.internal.ads;

import java.util.Comparator;
import java.util.regex.Pattern;

public final class II implements Comparator
{
    public final NI s;

    public II(NI s) {
        this.s = s;
    }

    @Override
    public final int compare(Object a, Object b) {
        Pattern pattern = OI.a;
        return this.s.k_4(b) - this.s.k_4(a);
    }
}
