// Stand-in: Google Play services' Tasks.forResult.
package taskutil;

import tasks.Operation;
import tasks.OperationSource;

public final class Operations {
    public static Operation completed(Object result) {
        OperationSource source = new OperationSource();
        source.trySetResult(result);
        return source.operation;
    }
}
