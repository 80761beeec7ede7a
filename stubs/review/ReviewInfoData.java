// Stand-in: Play In-App Review's ReviewInfo as the library builds it: the pending intent of the
// Play Store's review dialog, or a no-op that shows nothing.
package review;

import android.app.PendingIntent;

public final class ReviewInfoData extends ReviewInfoBase {
    public final PendingIntent confirmationIntent;
    public final boolean isNoOp;

    public ReviewInfoData(PendingIntent confirmationIntent, boolean isNoOp) {
        this.confirmationIntent = confirmationIntent;
        this.isNoOp = isNoOp;
    }
}
