package app.session;

import android.content.Context;

/** The current app-use session, shared by the lifecycle callbacks. */
public final class SessionState {
    public static SessionInfo sessionInfo;
    public static String sessionKey;
    public static String config;
    static Context context;

    private SessionState() {
    }
}
