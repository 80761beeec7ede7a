/*
 * Adapts MeasurementApi onto the single i0_2 held in service, so every method delegates to it.
 * Some methods pass results straight through: getList, getLong, getMap and getCount. The void
 * methods wrap their arguments in a new task object, hand it to f and read nothing back. The four
 * string getters each submit a q0_2 that carries a fresh T_2 receiver, then read the value back
 * from that receiver through X and d0, and cast it to String.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.s0_2;

import measurement.MeasurementApi;

import java.util.List;
import java.util.Map;

/** An implementation of the {@link MeasurementApi} interface that forwards calls onto an {@link i0_2}. */
public final class AnalyticsBridge implements MeasurementApi {
    /**
     * Set once in the constructor and shared by every call, so a null value only surfaces as an
     * exception on first use.
     */
    public final i0_2 service;

    public AnalyticsBridge(i0_2 s) {
        this.service = s;
    }

    @Override
    public final void sendBundle(final String appId, final String name, final Bundle extras) {
        i0_2 sdk = this.service;
        // getClass() here acts only as a null check: it throws NullPointerException when service
        // is null, before any task object is built.
        sdk.getClass();
        sdk.f(new l0_2(sdk, appId, name, extras, 1));
    }

    @Override
    public final List getList(String appId, String name) {
        return this.service.d(appId, name);
    }

    @Override
    public final long getLong() {
        return this.service.b();
    }

    @Override
    public final String getTertiaryString() {
        i0_2 sdk = this.service;
        sdk.getClass();
        T_2 receiver = new T_2();
        sdk.f(new q0_2(sdk, receiver, 4));
        // Each call builds its own T_2, so concurrent getters never share a receiver; X is given
        // 500 here, and d0 checks the result against String.class before the cast.
        return (String) T_2.d0(receiver.X(500L), String.class);
    }

    @Override
    public final String getQuickString() {
        i0_2 sdk = this.service;
        sdk.getClass();
        T_2 receiver = new T_2();
        sdk.f(new q0_2(sdk, receiver, 0));
        // Same shape as the other string getters, except X gets 50 instead of 500 and q0_2 gets
        // selector 0.
        return (String) T_2.d0(receiver.X(50L), String.class);
    }

    @Override
    public final Map getMap(String appId, String name, boolean includeAll) {
        return this.service.e(appId, name, includeAll);
    }

    @Override
    public final void applyBundle(final Bundle extras) {
        i0_2 sdk = this.service;
        sdk.getClass();
        sdk.f(new j0_2(sdk, extras, 0));
    }

    @Override
    public final void sendEvent(final String appId, final String name, final Bundle extras) {
        i0_2 sdk = this.service;
        sdk.getClass();
        // s0_2 gets true as its last argument, whereas sendBundle builds an l0_2 with 1.
        sdk.f(new s0_2(sdk, appId, name, extras, true));
    }

    @Override
    public final String getSecondaryString() {
        i0_2 sdk = this.service;
        sdk.getClass();
        T_2 receiver = new T_2();
        sdk.f(new q0_2(sdk, receiver, 2));
        return (String) T_2.d0(receiver.X(500L), String.class);
    }

    @Override
    public final String getPrimaryString() {
        i0_2 sdk = this.service;
        sdk.getClass();
        T_2 receiver = new T_2();
        sdk.f(new q0_2(sdk, receiver, 1));
        return (String) T_2.d0(receiver.X(500L), String.class);
    }

    @Override
    public final int getCount(String name) {
        return this.service.a(name);
    }

    @Override
    public final void begin(final String name) {
        i0_2 sdk = this.service;
        sdk.getClass();
        // begin and end differ only in the int given to p0_2: 0 here and 1 in end.
        sdk.f(new p0_2(sdk, name, 0));
    }

    @Override
    public final void end(final String name) {
        i0_2 sdk = this.service;
        sdk.getClass();
        sdk.f(new p0_2(sdk, name, 1));
    }
}
