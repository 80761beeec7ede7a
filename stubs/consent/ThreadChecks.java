// Stand-in: the User Messaging Platform's main-thread check where the form loading calls it under
// this name; it is MainThread's check.
package consent;

public final class ThreadChecks {
    public static void ensureMainThread() {
        MainThread.checkMainThread();
    }
}
