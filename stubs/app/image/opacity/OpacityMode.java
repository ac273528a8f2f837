// Stand-in for Coil 2 (io.coil-kt:coil-base), not served by a registry: coil.decode.PixelOpacity.
package app.image.opacity;

public enum OpacityMode {
    UNCHANGED, TRANSLUCENT, OPAQUE
}
