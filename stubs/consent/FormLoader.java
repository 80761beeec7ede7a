// Stand-in: the User Messaging Platform's form loader state: the form the last update offered, the
// form last loaded from it, and the provider of a form load's subcomponent.
package consent;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class FormLoader {
    public final AtomicReference<FormSpec> pendingForm = new AtomicReference<>();
    public final AtomicReference<ConsentForm> loadedForm = new AtomicReference<>();
    public final Supplier<Object> formComponentProvider;

    FormLoader(ConsentComponent component) {
        formComponentProvider = () -> new FormComponent(component);
    }
}
