package app.capture;

import android.graphics.Bitmap;

/** A face image captured on a camera screen, on its way to processing. */
public final class CapturedImage {
    public final Bitmap bitmap;

    public CapturedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
