// Stand-in for the analytics SDK's default logger (renamed product-analytics SDK; not served by a registry).
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes each message it is given to the Android log. */
public final class DefaultLogger implements Function1<Object, Unit> {
    public static final DefaultLogger INSTANCE = new DefaultLogger();

    @Override
    public Unit invoke(Object message) {
        android.util.Log.d("BrimeLio", String.valueOf(message));
        return Unit.INSTANCE;
    }
}
