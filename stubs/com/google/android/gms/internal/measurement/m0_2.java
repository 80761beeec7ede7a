// Stand-in: the measurement service's change that turns analytics collection on or off.
package com.google.android.gms.internal.measurement;

public final class m0_2 implements Runnable {
    private final i0_2 service;
    private final Boolean enabled;

    public m0_2(i0_2 service, Boolean enabled, int kind) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        service.collectionEnabled = enabled;
    }
}
