// Stand-in: the measurement service's change that sets consent (kind 2) from a bundle of
// "granted"/"denied" values.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class j0_2 implements Runnable {
    private final i0_2 service;
    private final Bundle values;

    public j0_2(i0_2 service, Bundle values, int kind) {
        this.service = service;
        this.values = values;
    }

    @Override
    public void run() {
        service.consent.putAll(values);
    }
}
