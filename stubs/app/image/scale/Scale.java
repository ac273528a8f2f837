// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.size.Size; a dimension below 0 is undefined.
package app.image.scale;

public final class Scale {
    public static final Scale ORIGINAL = new Scale(-1, -1);

    public final int width;
    public final int height;

    public Scale(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scale && ((Scale) other).width == width && ((Scale) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
