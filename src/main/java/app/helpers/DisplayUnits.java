package app.helpers;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to screen pixels with the display's density.
 */
public final class DisplayUnits {
    private DisplayUnits() {
    }

    /** dp in pixels, rounded to the nearest pixel. Example: 10 dp at density 2.75 gives 28. */
    public static int toPixels(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
