// Stand-in: Google Play services' SuccessContinuation: the next task, made from a result.
package tasks;

public interface SuccessContinuation {
    Operation then(Object result) throws Exception;
}
