// Stand-in: the User Messaging Platform's privacy options form manager: the form kept for a
// privacy options request, and the executor of its follow-up work.
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    public final FormLoader loader;
    public final Executor executor;
    public final AtomicReference<ConsentForm> formReference = new AtomicReference<>();

    FormManager(FormLoader loader, Executor executor) {
        this.loader = loader;
        this.executor = executor;
    }
}
