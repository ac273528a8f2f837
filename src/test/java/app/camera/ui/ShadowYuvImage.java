/*
 * Gives Robolectric a JPEG encoder for YuvImage: each pixel of the requested rectangle is turned
 * from NV21 into RGB, drawn into a bitmap the rectangle's size and compressed at the given
 * quality.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** YuvImage's JPEG encoding, which is native on a device: the NV21 pixels (full-range BT.601) become a bitmap, compressed as JPEG. */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        byte[] nv21 = real.getYuvData();
        int width = real.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int luma = nv21[y * width + x] & 0xff;
                // NV21 holds width*height luma bytes, then one V,U pair per 2x2 block in rows
                // width bytes long; for width 4, height 2 and pixel (3,1) this gives 8 + 0 + 2 =
                // 10, with V at 10 and U at 11.
                int chroma = width * real.getHeight() + (y / 2) * width + (x / 2) * 2;
                int cr = (nv21[chroma] & 0xff) - 128;
                int cb = (nv21[chroma + 1] & 0xff) - 128;
                int r = clamp(luma + 1.402 * cr), g = clamp(luma - 0.344136 * cb - 0.714136 * cr), b = clamp(luma + 1.772 * cb);
                bitmap.setPixel(x - rect.left, y - rect.top, 0xff000000 | r << 16 | g << 8 | b);
            }
        }
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    /**
     * Rounds, then limits to 0..255, so 264.02 becomes 255.
     */
    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
