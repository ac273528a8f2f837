/*
 * Combines an emulator check over android.os.Build fields with lock-free accounting of a requested
 * count held in an AtomicLong. getAndAddCapped raises the count and produce lowers it. Each
 * retries compareAndSet until no other thread has changed the value in between. Long.MAX_VALUE
 * stands for an unbounded count that neither method changes.
 */
package app.codec;

import android.os.Build;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.text.StringsKt;

public abstract class EmulatorDetector {
    public static boolean isEmulator() {
        // Only the brand and device test needs both parts; each other test returns true on its
        // own. Matching is case-sensitive, and the plain "sdk" product test already matches every
        // product the longer sdk tests do.
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") || Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || StringsKt.contains(Build.HARDWARE, "goldfish", false) || StringsKt.contains(Build.HARDWARE, "ranchu", false) || StringsKt.contains(Build.MODEL, "google_sdk", false) || StringsKt.contains(Build.MODEL, "Emulator", false) || StringsKt.contains(Build.MODEL, "Android SDK built for x86", false) || StringsKt.contains(Build.MANUFACTURER, "Genymotion", false) || StringsKt.contains(Build.PRODUCT, "sdk_google", false) || StringsKt.contains(Build.PRODUCT, "google_sdk", false) || StringsKt.contains(Build.PRODUCT, "sdk", false) || StringsKt.contains(Build.PRODUCT, "sdk_x86", false) || StringsKt.contains(Build.PRODUCT, "vbox86p", false) || StringsKt.contains(Build.PRODUCT, "emulator", false) || StringsKt.contains(Build.PRODUCT, "simulator", false);
    }

    /**
     * Returns the value seen before the add; e.g. 5 with n 3 stores 8 and returns 5, while
     * Long.MAX_VALUE - 1 with n 3 stores Long.MAX_VALUE.
     */
    public static long getAndAddCapped(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, addCapped(current, n)));
        return current;
    }

    // Adds two values, saturating at Long.MAX_VALUE on overflow.
    public static long addCapped(long a, long b) {
        // A positive overflow wraps to a negative sum, so any negative sum, from overflow or from
        // negative inputs, becomes Long.MAX_VALUE.
        long sum = a + b;
        return sum < 0 ? Long.MAX_VALUE : sum;
    }

    public static void produce(AtomicLong requested, long n) {
        long current;
        long remaining;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            // Producing more than was requested is reported to RxJavaPlugins rather than thrown,
            // and the count is clamped; e.g. current 2 and n 5 give -3, which is reported, and
            // then 0 is stored.
            remaining = current - n;
            if (remaining < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + remaining));
                remaining = 0;
            }
        } while (!requested.compareAndSet(current, remaining));
    }
}
