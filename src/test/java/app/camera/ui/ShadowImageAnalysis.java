// Stand-in for the device camera's analysis stream: Robolectric's camera has no sensor, so a run hands the analyzer the code set on CameraX's ImageAnalysis the frames it names.
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * CameraX's {@code ImageAnalysis.setAnalyzer}: the analyzer and executor the code sets are kept (and
 * set as CameraX sets them), and {@link #frame} hands the analyzer a frame of the given picture on the
 * code's executor, as the sensor's stream would. Used with
 * {@code @Config(shadows = ShadowImageAnalysis.class, instrumentedPackages = "androidx.camera.core")}.
 */
@Implements(value = ImageAnalysis.class, isInAndroidSdk = false)
public class ShadowImageAnalysis {
    private static Executor executor;
    private static ImageAnalysis.Analyzer analyzer;

    @RealObject
    private ImageAnalysis real;

    @Implementation
    protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        ShadowImageAnalysis.executor = executor;
        ShadowImageAnalysis.analyzer = analyzer;
        reflector(Real.class, real).setAnalyzer(executor, analyzer);
    }

    /** One frame of {@code picture} (upright) through the code's analyzer; returns once it has been analysed (the main looper idles meanwhile). */
    public static void frame(Bitmap picture) throws InterruptedException {
        CountDownLatch analysed = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                analyzer.analyze(new Frame(picture));
            } finally {
                analysed.countDown();
            }
        });
        // The main looper runs meanwhile: an analyzer may wait for work it hands the main thread.
        for (int waited = 0; !analysed.await(20, TimeUnit.MILLISECONDS); waited += 20) {
            if (waited >= 10000) {
                throw new AssertionError("the analyzer did not take the frame");
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    public static void reset() {
        executor = null;
        analyzer = null;
    }

    @ForType(ImageAnalysis.class)
    interface Real {
        @Direct
        void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer);
    }

    /** A sensor frame holding the picture's pixels. */
    private static final class Frame implements ImageProxy, ImageInfo {
        private final Bitmap picture;
        private Rect crop;

        Frame(Bitmap picture) {
            this.picture = picture;
            this.crop = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        }

        @Override public Bitmap toBitmap() { return picture.copy(Bitmap.Config.ARGB_8888, false); }
        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return picture.getHeight(); }
        @Override public int getWidth() { return picture.getWidth(); }
        /** The YUV image's planes, as CameraX's analysis stream hands them by default. */
        @Override public PlaneProxy[] getPlanes() {
            Image.Plane[] planes = getImage().getPlanes();
            PlaneProxy[] proxies = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = planes[i];
                proxies[i] = new PlaneProxy() {
                    @Override public int getRowStride() { return plane.getRowStride(); }
                    @Override public int getPixelStride() { return plane.getPixelStride(); }
                    @Override public java.nio.ByteBuffer getBuffer() { return plane.getBuffer(); }
                };
            }
            return proxies;
        }
        @Override public ImageInfo getImageInfo() { return this; }
        /** The sensor's image: the picture in YUV 4:2:0 (full-range BT.601, chroma at half size), as the camera delivers it. */
        @Override public Image getImage() {
            int width = picture.getWidth();
            int height = picture.getHeight();
            byte[] luma = new byte[width * height];
            byte[] cb = new byte[(width / 2) * (height / 2)];
            byte[] cr = new byte[cb.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = picture.getPixel(x, y);
                    int r = (pixel >> 16) & 0xff, g = (pixel >> 8) & 0xff, b = pixel & 0xff;
                    luma[y * width + x] = (byte) Math.round(0.299 * r + 0.587 * g + 0.114 * b);
                    if (x % 2 == 0 && y % 2 == 0 && x / 2 < width / 2 && y / 2 < height / 2) {
                        cb[(y / 2) * (width / 2) + x / 2] = (byte) Math.round(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                        cr[(y / 2) * (width / 2) + x / 2] = (byte) Math.round(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
                    }
                }
            }
            Image.Plane[] planes = {plane(luma, width), plane(cb, width / 2), plane(cr, width / 2)};
            return new Image() {
                @Override public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
                @Override public int getWidth() { return width; }
                @Override public int getHeight() { return height; }
                @Override public long getTimestamp() { return 1L; }
                @Override public int getTransform() { return 0; }
                @Override public int getScalingMode() { return 0; }
                @Override public Plane[] getPlanes() { return planes; }
                @Override public void close() { }
            };
        }

        private static Image.Plane plane(byte[] bytes, int rowStride) {
            return new Image.Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public java.nio.ByteBuffer getBuffer() { return java.nio.ByteBuffer.wrap(bytes); }
            };
        }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return System.nanoTime(); }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder builder) { }
    }
}
