// Stand-in: renamed helpers the compiled code calls under this name: a view lookup inside a
// binding's root, the application context, and the remote config.
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.view.View;

import com.vellaren.wouldyourather.App;

import remote.RemoteConfigService;

public final class E_2 {
    public static View e(View root, int id) {
        return root.findViewById(id);
    }

    public static Context f() {
        return App.appContext;
    }

    public static RemoteConfigService g() {
        return RemoteConfigService.getInstance(App.appContext);
    }
}
