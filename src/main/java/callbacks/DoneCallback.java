package callbacks;

/**
 * Called when a piece of work, such as an animation, is done.
 */
public interface DoneCallback {
    void onDone();
}
