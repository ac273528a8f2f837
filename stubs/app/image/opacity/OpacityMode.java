// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.PixelOpacity.
package app.image.opacity;

public enum OpacityMode {
    UNCHANGED, TRANSLUCENT, OPAQUE
}
