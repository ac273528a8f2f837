// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.util.-Bitmaps isHardware (nullable config).
package app.util.core;

import android.graphics.Bitmap;
import android.os.Build;

public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static boolean isHardware(Bitmap.Config config) {
        return config != null && Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
