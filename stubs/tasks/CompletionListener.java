// Stand-in: Google Play services' OnCompleteListener of a task.
package tasks;

public interface CompletionListener {
    void onComplete(Operation task);
}
