package app.audio;

import android.os.Build;

/** Platform constants read by the media code. */
public final class AudioConstants {
    public static final int value = Build.VERSION.SDK_INT;

    private AudioConstants() {
    }
}
