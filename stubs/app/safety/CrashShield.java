// Stand-in for the Facebook SDK's CrashShieldHandler (com.facebook.android:facebook-core; internal): classes that
// crashed are recorded and skipped afterwards.
package app.safety;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShield {
    public static final Set<Class<?>> crashingClasses = Collections.synchronizedSet(new HashSet<Class<?>>());

    private CrashShield() {
    }

    public static void handleThrowable(Class<?> owner, Throwable throwable) {
        crashingClasses.add(owner);
    }
}
