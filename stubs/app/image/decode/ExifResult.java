// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.ExifData.
package app.image.decode;

public final class ExifResult {
    public static final ExifResult NONE = new ExifResult(false, 0);

    public final boolean flipped;
    public final int rotation;

    public ExifResult(boolean flipped, int rotation) {
        this.flipped = flipped;
        this.rotation = rotation;
    }
}
