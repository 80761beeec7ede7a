// Stand-in: the User Messaging Platform's factory of a consent form: it puts together the form's
// title, message, data store, error reporter, offered form (read from its load task) and UI executor.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

import inject.InstanceFactory;

public final class FormViewFactory implements Supplier<Object> {
    private final InstanceFactory application;
    private final LazyProvider message;
    private final LazyProvider dataStore;
    private final ErrorReporter errorReporter;
    private final DelegatingProvider loadTask;
    private final LazyProvider uiExecutor;

    public FormViewFactory(InstanceFactory application, LazyProvider message, LazyProvider dataStore, ErrorReporter errorReporter, DelegatingProvider loadTask, LazyProvider uiExecutor) {
        this.application = application;
        this.message = message;
        this.dataStore = dataStore;
        this.errorReporter = errorReporter;
        this.loadTask = loadTask;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public Object get() {
        Context context = (Context) application.get();
        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        return new ConsentForm(title, (String) message.get(), (SharedPreferences) dataStore.get(), errorReporter, ((FormLoadTask) loadTask.get()).spec, (Executor) uiExecutor.get());
    }
}
