// Stand-in: Play In-App Review's result receiver of the review flow: whatever the dialog answered,
// the flow's task completes (with null, as the review API tells nothing of the outcome).
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.OperationSource;

public final class ReviewResultReceiver extends ResultReceiver {
    private final OperationSource flow;

    public ReviewResultReceiver(Handler handler, OperationSource flow) {
        super(handler);
        this.flow = flow;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        flow.trySetResult(null);
    }
}
