// Stand-in: the measurement service behind Firebase Analytics: it runs posted changes in order
// and holds the consent settings and the collection switch they set.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class i0_2 {
    public final Bundle consent = new Bundle();
    public Boolean collectionEnabled;

    public synchronized void f(Runnable change) {
        change.run();
    }
}
