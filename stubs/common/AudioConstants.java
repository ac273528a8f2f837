// Stand-in for Media3's Util.SDK_INT (androidx.media3:media3-common, not served by Maven Central).
package common;

import android.os.Build;

/** The device's API level, as the player reads it. */
public final class AudioConstants {
    public static final int version = Build.VERSION.SDK_INT;

    private AudioConstants() {
    }
}
