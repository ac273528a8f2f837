/*
 * Guesses from the android.os.Build constants whether the app is running on an emulator. It
 * returns true as soon as one test in a fixed list of string tests on brand, device, fingerprint,
 * hardware, model, manufacturer or product matches.
 */
package net.talriria.android.rootChecker;

import android.os.Build;

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass;

@InternalNonStableClass
public class EmulatorChecker {
    /**
     * Every test is a case-sensitive startsWith or contains, so the order of tests changes only
     * how soon a match is found, never the result.
     */
    public static boolean isEmulator() {
        // Both brand and device must start with "generic" for this test alone to match.
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true;
        } else if (Build.FINGERPRINT.startsWith("generic")) {
            return true;
        } else if (Build.FINGERPRINT.startsWith("unknown")) {
            return true;
        } else if (Build.HARDWARE.contains("goldfish")) {
            return true;
        } else if (Build.HARDWARE.contains("ranchu")) {
            return true;
        } else if (Build.MODEL.contains("google_sdk")) {
            return true;
        } else if (Build.MODEL.contains("Emulator")) {
            return true;
        } else if (Build.MODEL.contains("Android SDK built for x86")) {
            return true;
        } else if (Build.MANUFACTURER.contains("Genymotion")) {
            return true;
        } else if (Build.PRODUCT.contains("sdk_google")) {
            return true;
        } else if (Build.PRODUCT.contains("google_sdk")) {
            return true;
        } else if (Build.PRODUCT.contains("sdk")) {
            return true;
        } else if (Build.PRODUCT.contains("sdk_x86")) {
            return true;
        } else if (Build.PRODUCT.contains("sdk_gphone64_arm64")) {
            return true;
        } else if (Build.PRODUCT.contains("vbox86p")) {
            return true;
        } else if (Build.PRODUCT.contains("emulator")) {
            return true;
        } else {
            // The last test's result is returned directly, so the method gives false only when
            // none of the tests match.
            return Build.PRODUCT.contains("simulator");
        }
    }
}
