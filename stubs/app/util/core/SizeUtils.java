// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.SvgDecoder's toPx(Dimension, Scale) for SVG sizes.
package app.util.core;

import app.image.scale.ScaleMode;

public final class SizeUtils {
    private SizeUtils() {
    }

    /** An undefined dimension is as small as possible for FILL and as large as possible for FIT. */
    public static Float toPx(int dimension, ScaleMode mode) {
        if (dimension >= 0) return (float) dimension;
        return mode == ScaleMode.FILL ? Float.MIN_VALUE : Float.MAX_VALUE;
    }
}
