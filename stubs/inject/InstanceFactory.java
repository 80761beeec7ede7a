// Stand-in: Dagger's InstanceFactory, as the User Messaging Platform's component uses it: a
// provider of one instance it was given.
package inject;

import java.util.function.Supplier;

public final class InstanceFactory implements Supplier<Object> {
    private final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
