// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): the bitmap paint of coil.decode.BitmapFactoryDecoder.
package app.image.decode;

import android.graphics.Paint;

public final class DecodeDefaults {
    public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    private DecodeDefaults() {
    }
}
