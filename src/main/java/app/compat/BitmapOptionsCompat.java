package app.compat;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * BitmapFactory.Options members added in API 26, kept apart so older platforms never load them.
 */
public final class BitmapOptionsCompat {
    private BitmapOptionsCompat() {
    }

    /** Asks the decoder to produce pixels in colorSpace. */
    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
