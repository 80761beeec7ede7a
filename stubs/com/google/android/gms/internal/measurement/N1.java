// Stand-in: a merged holder under a renamed name: Play Billing's ProductDetailsParams builder (kind 14:
// product, offer token) or Play In-App Review's review manager (kind 0: app context, main handler).
package com.google.android.gms.internal.measurement;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.review.PlayStoreReviewActivity;

import review.ReviewInfoData;
import tasks.Operation;
import tasks.OperationSource;

public final class N1 {
    public final int kind;
    public Object t;
    public Object u_3;

    public N1(int kind, boolean unused) {
        this.kind = kind;
    }

    public N1(Context context) {
        this.kind = 0;
        this.t = context.getApplicationContext();
        this.u_3 = new Handler(Looper.getMainLooper());
    }

    /** Asks the Play Store for a review flow; completes on the main thread with its review info. */
    public Operation requestReviewFlow() {
        Context context = (Context) t;
        OperationSource request = new OperationSource();
        ((Handler) u_3).post(() -> {
            Intent dialog = new Intent()
                    .setClassName("com.android.vending", PlayStoreReviewActivity.class.getName())
                    .putExtra("packageName", context.getPackageName());
            request.trySetResult(new ReviewInfoData(PendingIntent.getActivity(context, 0, dialog, PendingIntent.FLAG_IMMUTABLE), false));
        });
        return request.operation;
    }
}
