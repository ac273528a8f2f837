// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.size.Scale.
package app.image.scale;

public enum ScaleMode {
    FILL, FIT
}
