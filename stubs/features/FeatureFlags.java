// Stand-in for the Facebook SDK's FeatureManager (com.facebook.android:facebook-core; its flags come from the
// server's app settings, which are not fetched here): a feature is on once enabled.
package features;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
    private static final Set<Feature> enabled = EnumSet.noneOf(Feature.class);

    private FeatureFlags() {
    }

    public static synchronized boolean isEnabled(Feature feature) {
        return enabled.contains(feature);
    }

    public static synchronized void enable(Feature feature) {
        enabled.add(feature);
    }
}
