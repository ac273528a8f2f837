// Stand-in for the Facebook SDK's FacebookSdk statics (com.facebook.android:facebook-core; internal): the lock, the
// background executor and the application context (the one app.sdk.SdkContext holds).
package sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppInfoProvider {
    public static final Object LOCK = new Object();
    private static final Executor executor = Executors.newCachedThreadPool();

    private AppInfoProvider() {
    }

    public static Context getApplicationContext() {
        return app.sdk.SdkContext.getApplicationContext();
    }

    public static Context getContext() {
        return getApplicationContext();
    }

    public static Executor getExecutor() {
        return executor;
    }
}
