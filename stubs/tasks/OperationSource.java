// Stand-in: Google Play services' TaskCompletionSource: the side that completes a task.
package tasks;

public final class OperationSource {
    public final Operation operation = new Operation();

    public boolean trySetResult(Object result) {
        return operation.complete(result, null);
    }

    public void setException(Exception exception) {
        operation.complete(null, exception);
    }
}
