package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One app-use session: when it started, when its last event came, and how many times it was
 * interrupted by a short gap. flush() saves it so that a restart can resume it.
 */
public final class SessionInfo {
    static final String PREFS = "app_session";

    public final Long startTime;
    public Long lastTime;
    public int eventCount;

    public SessionInfo(Long startTime, Long lastTime) {
        this.startTime = startTime;
        this.lastTime = lastTime;
    }

    public long length() {
        if (startTime == null || lastTime == null) {
            return 0;
        }
        return Math.max(0, lastTime - startTime);
    }

    public void flush() {
        Context context = SessionState.context;
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putLong("startTime", startTime == null ? 0 : startTime);
        editor.putLong("lastTime", lastTime == null ? 0 : lastTime);
        editor.putInt("eventCount", eventCount);
        editor.apply();
    }
}
