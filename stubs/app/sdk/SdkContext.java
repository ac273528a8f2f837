// Stand-in for the Facebook SDK's FacebookSdk static context (com.facebook.android:facebook-core; its internals are
// not reachable through the public API): the application context and id it was set up with.
package app.sdk;

import android.content.Context;

public final class SdkContext {
    private static Context applicationContext;
    private static String applicationId;

    private SdkContext() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
