// Stand-in for Firebase's HeartBeatInfoStorage (firebase-common, not served): the days on which a heartbeat was sent, in shared preferences.
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class HeartbeatStorage {
    public final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String name) {
        preferences = context.getSharedPreferences("FirebaseHeartBeat" + name, Context.MODE_PRIVATE);
    }

    /** The UTC day of the given time, as yyyy-MM-dd. */
    public String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Whether the given time falls on another day than the last one recorded. */
    public synchronized boolean isNewDay(long millis) {
        return !formatDate(millis).equals(preferences.getString("last-used-date", null));
    }

    /** Adds the day to the set of days not yet reported. */
    public synchronized void recordDate(String date) {
        Set<String> days = new HashSet<>(preferences.getStringSet("pending-dates", new HashSet<>()));
        days.add(date);
        preferences.edit().putStringSet("pending-dates", days).apply();
    }
}
