// Stand-in for Coil 2 (io.coil-kt:coil-base), not served by a registry: coil.decode.ExifOrientationPolicy.
package app.image.decode;

public enum ExifPolicy {
    IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL
}
