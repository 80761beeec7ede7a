// Stand-in: the User Messaging Platform's provider of new forms for a form load; each form comes
// from the form factory (the message reaches the form there).
package consent;

import java.util.function.Supplier;

public final class FormHelperFactory implements Supplier<Object> {
    private final FormViewFactory forms;

    public FormHelperFactory(LazyProvider message, FormViewFactory forms) {
        this.forms = forms;
    }

    @Override
    public Object get() {
        return forms.get();
    }
}
