// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.size.-Sizes toPx(Dimension, Scale) for bitmap sizes.
package app.image.util;

import app.image.scale.ScaleMode;

public final class PixelSizes {
    private PixelSizes() {
    }

    /** An undefined dimension is as small as possible for FILL and as large as possible for FIT. */
    public static int toPx(int dimension, ScaleMode mode) {
        if (dimension >= 0) return dimension;
        return mode == ScaleMode.FILL ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
}
