package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The app's debug log. The message is built only when it is logged, and the tag is the simple
 * class name of the object that logs it.
 */
public final class DebugLogger {
    public static void log(Object tag, Function0<?> message) {
        Log.d(tag.getClass().getSimpleName(), String.valueOf(message.invoke()));
    }
}
