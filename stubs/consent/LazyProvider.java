// Stand-in: Dagger's DoubleCheck (a provider that makes its value once and keeps it), as the User
// Messaging Platform's component uses it.
package consent;

import java.util.function.Supplier;

public final class LazyProvider implements Supplier<Object> {
    private Supplier<?> source;
    private Object value;

    private LazyProvider(Supplier<?> source) {
        this.source = source;
    }

    public static LazyProvider of(Supplier<?> source) {
        return source instanceof LazyProvider ? (LazyProvider) source : new LazyProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
