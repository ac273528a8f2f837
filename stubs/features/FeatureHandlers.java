// Stand-in for the Facebook SDK's feature-manager callback holder (com.facebook.android:facebook-core; internal).
package features;

public final class FeatureHandlers {
    public static volatile io.sentry.hints.i_2 handler;

    private FeatureHandlers() {
    }
}
