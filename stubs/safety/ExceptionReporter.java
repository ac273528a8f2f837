// Stand-in for the Facebook SDK's CrashShieldHandler (com.facebook.android:facebook-core; internal): owners (classes or
// objects) that threw are recorded and skipped afterwards.
package safety;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ExceptionReporter {
    public static final Set<Object> disabledObjects = Collections.synchronizedSet(new HashSet<Object>());

    private ExceptionReporter() {
    }

    public static void report(Object owner, Throwable throwable) {
        disabledObjects.add(owner);
    }
}
