// Stand-in: the core of Firebase Crashlytics; holds the switch for crash collection.
package crashcore;

import android.content.Context;

public final class CrashlyticsCore {
    public final CollectionArbiter dataCollection;

    public CrashlyticsCore(Context context) {
        this.dataCollection = new CollectionArbiter(context);
    }
}
