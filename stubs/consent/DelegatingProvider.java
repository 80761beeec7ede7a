// Stand-in: Dagger's switching provider (mode 0 the data store, 1 the form's message, both made from
// the application) and delegate provider (delegate set later, closing a cycle), merged under one name.
package consent;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.function.Supplier;

import inject.InstanceFactory;

public final class DelegatingProvider implements Supplier<Object> {
    private final InstanceFactory application;
    private final int mode;
    public Supplier<?> delegate;

    public DelegatingProvider(InstanceFactory application, int mode) {
        this.application = application;
        this.mode = mode;
    }

    public DelegatingProvider() {
        this(null, -1);
    }

    @Override
    public Object get() {
        if (application == null) {
            if (delegate == null) {
                throw new IllegalStateException("The delegate is not set.");
            }
            return delegate.get();
        }
        Context context = (Context) application.get();
        switch (mode) {
            case 0:
                return PreferenceManager.getDefaultSharedPreferences(context);
            case 1:
                return context.getApplicationInfo().loadLabel(context.getPackageManager())
                        + " asks for your consent to use your personal data for personalised ads and content, and for measurement.";
            default:
                throw new IllegalArgumentException("Unknown provider mode " + mode);
        }
    }
}
