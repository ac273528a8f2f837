// Stand-in for Huawei HMS ML Kit's com.huawei.hms.mlsdk.common.MLFrame (Huawei's repository, served by no reachable registry).
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/** An image handed to an ML analyzer. */
public class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getPreviewBitmap() {
        return bitmap;
    }

    public static class Creator {
        private Bitmap bitmap;

        public Creator setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public MLFrame create() {
            return new MLFrame(bitmap);
        }
    }
}
