// Stand-in: Kotlin's Function0 (a lazily produced value) under its renamed name.
package functions;

import kotlin.jvm.functions.Function0;

public interface Invokable extends Function0<Object> {
}
