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

    /** One frame of {@code picture} (upright) through the code's analyzer; returns once it has been analysed. */
    public static void frame(Bitmap picture) throws InterruptedException {
        CountDownLatch analysed = new CountDownLatch(1);
        executor.execute(() -> {
            try {
                analyzer.analyze(new Frame(picture));
            } finally {
                analysed.countDown();
            }
        });
        if (!analysed.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("the analyzer did not take the frame");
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
        @Override public int getFormat() { return PixelFormat.RGBA_8888; }
        @Override public int getHeight() { return picture.getHeight(); }
        @Override public int getWidth() { return picture.getWidth(); }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return null; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return System.nanoTime(); }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder builder) { }
    }
}
