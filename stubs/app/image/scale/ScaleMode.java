// Stand-in for Coil 2 (io.coil-kt:coil-base), not served by a registry: coil.size.Scale.
package app.image.scale;

public enum ScaleMode {
    FILL, FIT
}
