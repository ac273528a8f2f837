// Stand-in for the Facebook SDK's OnDeviceProcessingManager (com.facebook.android:facebook-core; internal): which
// implicit events may go to the on-device service. There is no such service here, so it is never supported.
package postinstall;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PostInstallProcessor {
    public static final PostInstallProcessor INSTANCE = new PostInstallProcessor();
    public static final Set<String> eventNames = Collections.unmodifiableSet(new HashSet<String>(java.util.Arrays.asList(
            "fb_mobile_purchase", "StartTrial", "Subscribe")));

    private PostInstallProcessor() {
    }

    public static boolean isSupported() {
        return false;
    }
}
