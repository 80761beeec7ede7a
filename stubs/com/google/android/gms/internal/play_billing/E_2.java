// Stand-in: renamed helpers the compiled code calls under this name: a view lookup inside a
// binding's root, the application context, and a one-item list.
package com.google.android.gms.internal.play_billing;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class E_2 {
    public static View e(View root, int id) {
        return root.findViewById(id);
    }

    public static List l(Object element) {
        return CollectionsKt.listOf(element);
    }
}
