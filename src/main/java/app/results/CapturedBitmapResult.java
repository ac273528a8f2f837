package app.results;

import android.graphics.RectF;

import resultdata.ScanResultData;

/**
 * A document the scanner recognised: where it lies in the delivered image (the crop, not yet
 * applied) and the data read from it.
 */
public final class CapturedBitmapResult extends ScanResultData {
    public final RectF cropRect;
    public final Object documentData;

    public CapturedBitmapResult(RectF cropRect, Object documentData) {
        this.cropRect = cropRect;
        this.documentData = documentData;
    }

    @Override
    public String toString() {
        return "CapturedBitmapResult(cropRect=" + cropRect + ", documentData=" + documentData + ")";
    }
}
