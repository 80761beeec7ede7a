// Stand-in: a renamed helper the compiled code calls under this name.
package com.google.android.gms.internal.measurement;

public final class J0 {
    // The cast of an element of the legacy SKU list, which this app always leaves empty: null
    // passes, anything else cannot be of the removed type.
    public static void o(Object element) {
        if (element != null) {
            throw new ClassCastException(element.getClass().getName() + " is not a SkuDetails");
        }
    }
}
