// Stand-in for Media3's SntpClient statics (androidx.media3:media3-exoplayer; private there): the locks, whether the
// device-to-NTP offset is known, and that offset. No NTP server is reachable here, so load() fails.
package timing;

import java.io.IOException;

public final class TimeSync {
    public static final Object initLock = new Object();
    public static final Object valueLock = new Object();
    public static boolean initialized;
    public static long loadedValue;

    private TimeSync() {
    }

    public static long load() throws IOException {
        throw new IOException("No NTP server is reachable");
    }
}
