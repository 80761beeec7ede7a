package app.statements;

/**
 * Hears that a free player has used up the pool; the trigger is the size of that pool.
 */
public interface StatementsTracker {
    void track(Object trigger);
}
