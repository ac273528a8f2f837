// Stand-in for the Facebook SDK's AppEventsLoggerImpl statics (com.facebook.android:facebook-core; internal): the
// lock, the background executor, the flush setting and whether the activate-app event was logged.
package appevents;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AppEventsState {
    public static final String TAG = "AppEventsLoggerImpl";
    private static final Object LOCK = new Object();
    public static volatile ScheduledThreadPoolExecutor executor;
    public static volatile FlushSetting flushSetting = FlushSetting.AUTO;
    public static volatile boolean activateAppLogged;

    private AppEventsState() {
    }

    public static Object getLock() {
        return LOCK;
    }

    public static ScheduledThreadPoolExecutor getExecutor() {
        return executor;
    }
}
