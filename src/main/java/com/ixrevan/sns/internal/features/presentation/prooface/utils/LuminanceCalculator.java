/*
 * Reduces a bitmap to one pixel with unfiltered scaling and returns that pixel's color paired with
 * a luminance score from 0 to 200.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import kotlin.Pair;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class LuminanceCalculator {

    public static final LuminanceCalculator INSTANCE = new LuminanceCalculator();

    // Scales the bitmap to one pixel and returns that color with its relative luminance times 200.
    public final Pair getLuminance(Bitmap bitmap) {
        try {
            int pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, false).getPixel(0, 0);
            double red = Color.red(pixel) / 255.0;
            double green = Color.green(pixel) / 255.0;
            double blue = Color.blue(pixel) / 255.0;
            // The weights sum to 1, so white (255,255,255) gives 200, black gives 0, and a gray of
            // 128 gives about 128/255 × 200 ≈ 100.4.
            return new Pair(pixel, ((float) 200) * ((float) (blue * 0.0722 + (green * 0.7152 + red * 0.2126))));
        } catch (Exception ex) {
            // Any exception while scaling or reading the pixel gives color 0 and luminance 0.
            return new Pair(0, 0.0f);
        }
    }
}
