// Stand-in: the User Messaging Platform's factory of a form's load task (in the library, the web
// view that loads the form); the message reaches the form through the form factory.
package consent;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

import inject.InstanceFactory;

public final class FormWebViewFactory implements Supplier<Object> {
    private final InstanceFactory application;
    private final LazyProvider backgroundExecutor;
    private final LazyProvider uiExecutor;
    private final InstanceFactory form;
    private final FormHelperFactory forms;

    public FormWebViewFactory(InstanceFactory application, LazyProvider backgroundExecutor, LazyProvider message, LazyProvider uiExecutor, InstanceFactory form, FormHelperFactory forms) {
        this.application = application;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.form = form;
        this.forms = forms;
    }

    @Override
    public Object get() {
        return new FormLoadTask((Context) application.get(), (Executor) backgroundExecutor.get(), (Executor) uiExecutor.get(), (FormSpec) form.get(), forms);
    }
}
