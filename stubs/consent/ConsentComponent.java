// Stand-in: the User Messaging Platform's application component (its dependency graph): one per
// application, holding the providers of the consent information, form loader and form manager.
package consent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import inject.InstanceFactory;

public final class ConsentComponent {
    private static ConsentComponent current;

    public final InstanceFactory applicationFactory;
    // Requests and form loading run here, off the main thread.
    public final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "UserMessagingPlatform");
        thread.setDaemon(true);
        return thread;
    });
    public final LazyProvider backgroundExecutorProvider;
    public final LazyProvider uiExecutorProvider;
    // The default shared preferences, where the IABTCF_ answers are written.
    public final LazyProvider dataStoreProvider;
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final LazyProvider formLoaderProvider;
    public final LazyProvider consentInformationProvider;
    public final LazyProvider formManagerProvider;

    private ConsentComponent(Application application) {
        applicationFactory = new InstanceFactory(application);
        backgroundExecutorProvider = LazyProvider.of(new InstanceFactory(executor));
        uiExecutorProvider = LazyProvider.of(new InstanceFactory((Executor) MainThread.handler::post));
        dataStoreProvider = LazyProvider.of(new DelegatingProvider(applicationFactory, 0));
        formLoaderProvider = LazyProvider.of(() -> new FormLoader(this));
        consentInformationProvider = LazyProvider.of(() -> new ConsentInfo(this));
        formManagerProvider = LazyProvider.of(() -> new FormManager((FormLoader) this.formLoaderProvider.get(), (Executor) this.uiExecutorProvider.get()));
    }

    public static ConsentComponent from(Activity activity) {
        return of(activity.getApplication());
    }

    static synchronized ConsentComponent of(Context application) {
        if (current == null || current.applicationFactory.get() != application) {
            if (current != null) {
                current.executor.shutdown();
            }
            current = new ConsentComponent((Application) application);
        }
        return current;
    }
}
