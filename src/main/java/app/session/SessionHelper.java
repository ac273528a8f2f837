package app.session;

import android.content.Context;
import android.util.Log;

/** Logs the start and the end of app-use sessions. */
public final class SessionHelper {
    private static final String TAG = "SessionHelper";

    private SessionHelper() {
    }

    /** A session starts in the named screen; source tells where the app was opened from (may be null). */
    public static void start(Context context, String screen, String source) {
        if (context != null) {
            SessionState.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        Log.d(TAG, "activate " + screen + (source == null ? "" : " from " + source));
    }

    /** Reports a finished session with its length and the number of interruptions. */
    public static void report(String screen, SessionInfo info, String source) {
        if (info == null) {
            return;
        }
        Log.d(TAG, "deactivate " + screen + " after " + info.length() + " ms, interruptions " + info.eventCount
                + (source == null ? "" : ", source " + source));
    }
}
