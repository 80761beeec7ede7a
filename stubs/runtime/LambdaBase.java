// Stand-in: Kotlin's lambda base class under its renamed name; hands on to kotlin.jvm.internal.Lambda.
package runtime;

import functions.Invokable;
import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> implements Invokable {
    public LambdaBase(int arity) {
        super(arity);
    }

    public LambdaBase() {
        super(0);
    }
}
