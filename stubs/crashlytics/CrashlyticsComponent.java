// Stand-in: Firebase Crashlytics, as the app registry hands it out.
package crashlytics;

import android.content.Context;

import crashcore.CrashlyticsCore;

public final class CrashlyticsComponent {
    public final CrashlyticsCore core;

    public CrashlyticsComponent(Context context) {
        this.core = new CrashlyticsCore(context);
    }
}
