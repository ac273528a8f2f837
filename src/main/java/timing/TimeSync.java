package timing;

import android.os.SystemClock;

import androidx.media3.exoplayer.util.SntpClient;

import java.io.IOException;

import app.identity.LibraryInternals;

/**
 * Reaches the private state of Media3's SntpClient (its two locks, the offset it loads from the NTP
 * server and the flag saying it has one), for the time loadable that fills them.
 */
public final class TimeSync {
    /** Held while a load runs, so only one load happens at a time. */
    public static final Object initLock = LibraryInternals.readField(SntpClient.class, "loaderLock", null);
    /** Guards the loaded value and the flag. */
    public static final Object valueLock = LibraryInternals.readField(SntpClient.class, "valueLock", null);

    private TimeSync() {
    }

    public static boolean isInitialized() {
        return SntpClient.isInitialized();
    }

    /** Asks the NTP server for the offset between its time and this device's elapsed realtime. */
    public static long load() throws IOException {
        try {
            return (Long) LibraryInternals.invoke(SntpClient.class, "loadNtpTimeOffsetMs", null, new Class<?>[0]);
        } catch (IllegalStateException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }

    /** Stores the loaded offset and when it was loaded (the client reloads once it is too old). */
    public static void setLoadedValue(long offsetMs) {
        LibraryInternals.writeField(SntpClient.class, "elapsedRealtimeOffsetMs", null, offsetMs);
        LibraryInternals.writeField(SntpClient.class, "lastUpdateElapsedRealtime", null, SystemClock.elapsedRealtime());
    }

    public static void setInitialized(boolean initialized) {
        LibraryInternals.writeField(SntpClient.class, "isInitialized", null, initialized);
    }
}
