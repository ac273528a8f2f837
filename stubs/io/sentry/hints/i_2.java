// Stand-in for the Facebook SDK's feature-check callback (com.facebook.android:facebook-core; internal, obfuscated
// under this name): told whether a feature is on.
package io.sentry.hints;

public interface i_2 {
    void onCompleted(boolean enabled);
}
