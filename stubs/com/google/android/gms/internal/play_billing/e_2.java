// Stand-in: the immutable list Play Billing keeps its parameters in.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class e_2 extends AbstractList {
    private final Object[] items;

    private e_2(Object[] items) {
        this.items = items;
    }

    public static e_2 v(List list) {
        // Nulls are kept, whereas Play Billing's Guava-style copy rejects them.
        return new e_2(new ArrayList(list).toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public c_2 iterator() {
        return new c_2(this);
    }
}
