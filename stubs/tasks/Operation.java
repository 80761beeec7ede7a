// Stand-in: Google Play services' Task: a result or an error that arrives once. Listeners added
// after completion run at once; the others run when it completes, on the completing thread.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Operation {
    private final List<CompletionListener> listeners = new ArrayList<>();
    /**
     * The stub has no cancelled state, unlike the Play services Task, which can also end
     * cancelled.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Play services throws RuntimeExecutionException here, a RuntimeException subclass, so
            // code that catches that type will not catch this plain RuntimeException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Operation addCompletionListener(CompletionListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public Operation continueOnSuccess(Executor executor, SuccessContinuation continuation) {
        OperationSource next = new OperationSource();
        addCompletionListener(task -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            executor.execute(() -> {
                try {
                    continuation.then(task.getResult()).addCompletionListener(done -> {
                        if (done.isSuccessful()) {
                            next.trySetResult(done.getResult());
                        } else {
                            next.setException(done.getException());
                        }
                    });
                } catch (Exception e) {
                    next.setException(e);
                }
            });
        });
        return next.operation;
    }

    boolean complete(Object value, Exception error) {
        List<CompletionListener> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : waiting) {
            listener.onComplete(this);
        }
        return true;
    }
}
