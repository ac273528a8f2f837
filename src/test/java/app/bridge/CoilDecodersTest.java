/*
 * Runs dispatcher cases against Coil's real decoders under Robolectric with native graphics,
 * feeding them images built in the test: a JPEG saved with an EXIF rotation tag, an inline SVG,
 * and PNG and GIF bytes. The helpers build one Options per target size with FIT scaling and wrap
 * bytes in an okio Buffer as an ImageSource. Each test constructs a LambdaDispatcher, SwitchLambda
 * or ActionLambda with a case number and checks the resulting dimensions, sampling flag, pixel
 * colour or listener removal.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.exifinterface.media.ExifInterface;

import app.compose.SwitchLambda;
import app.dispatch2.ActionLambda;
import coil.decode.BitmapFactoryDecoder;
import coil.decode.DecodeResult;
import coil.decode.ExifOrientationPolicy;
import coil.decode.ImageDecoderDecoder;
import coil.decode.ImageSources;
import coil.decode.SvgDecoder;
import coil.request.CachePolicy;
import coil.request.Options;
import coil.request.Parameters;
import coil.request.Tags;
import coil.size.Dimension;
import coil.size.Scale;
import coil.size.Size;
import coil.size.ViewSizeResolvers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.sync.SemaphoreKt;
import okhttp3.Headers;
import okio.Buffer;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The merged dispatchers' Coil 2 cases (no start in the build reaches them) on Coil's own decoders and images made
 * here: LambdaDispatcher 5 and 7 (BitmapFactory with EXIF, SVG), app.compose.SwitchLambda 1 (ImageDecoder) and
 * ActionLambda 3 (a cancelled ViewSizeResolver drops its pre-draw listener).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoilDecodersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Options options(Size size) {
        // Only the size differs between calls; the ARGB_8888 config and FIT scale are what the
        // expected dimensions below depend on.
        return new Options(context, Bitmap.Config.ARGB_8888, null, size, Scale.FIT, false, false, true, null,
                new Headers.Builder().build(), Tags.EMPTY, Parameters.EMPTY, CachePolicy.ENABLED, CachePolicy.ENABLED, CachePolicy.ENABLED);
    }

    private static Size size(int width, int height) {
        return new Size(new Dimension.Pixels(width), new Dimension.Pixels(height));
    }

    private coil.decode.ImageSource source(byte[] bytes) {
        return ImageSources.create(new Buffer().write(bytes), context);
    }

    private BitmapFactoryDecoder bitmapDecoder(byte[] bytes, Size size) {
        // A semaphore with one permit bounds parallel decodes; RESPECT_PERFORMANCE applies EXIF
        // orientation to JPEGs, which the rotated sizes in the first test rely on.
        return new BitmapFactoryDecoder(source(bytes), options(size), SemaphoreKt.Semaphore(1, 0), ExifOrientationPolicy.RESPECT_PERFORMANCE);
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        // The cast holds because the bitmap and SVG decoders return a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    @Test
    public void bitmapFactoryCaseTurnsByExifAndSamples() throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // The picture goes through a real file because ExifInterface saves attributes to a path;
        // the bytes are then read back with the tag in them.
        File file = new File(context.getCacheDir(), "turned.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // ROTATE_90 swaps the axes, so the 40x20 picture decodes as 20 wide and 40 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        byte[] jpeg = Files.readAllBytes(file.toPath());

        DecodeResult whole = (DecodeResult) new LambdaDispatcher(bitmapDecoder(jpeg, Size.ORIGINAL), 5).invoke();
        assertEquals(20, bitmapOf(whole.getDrawable()).getWidth());
        assertEquals(40, bitmapOf(whole.getDrawable()).getHeight());
        // Size.ORIGINAL asks for full size, so no downsampling happens and isSampled is false.
        assertFalse(whole.isSampled());
        // 20x40 after the turn into 10x10, FIT: sample size 4 (the larger), 5x10.
        DecodeResult small = (DecodeResult) new LambdaDispatcher(bitmapDecoder(jpeg, size(10, 10)), 5).invoke();
        assertEquals(5, bitmapOf(small.getDrawable()).getWidth());
        assertEquals(10, bitmapOf(small.getDrawable()).getHeight());
        assertTrue(small.isSampled());
        // Text bytes make BitmapFactory return null, which the decoder turns into an
        // IllegalStateException with that message prefix.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () ->
                new LambdaDispatcher(bitmapDecoder("not an image".getBytes(StandardCharsets.UTF_8), Size.ORIGINAL), 5).invoke());
        assertTrue(refused.getMessage().startsWith("BitmapFactory returned a null bitmap"));
    }

    @Test
    public void svgAndImageDecoderCases() throws Exception {
        // The view box (100x50) is the intrinsic size; into 200x200, FIT: 200x100.
        byte[] svg = ("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 100 50\">"
                + "<rect width=\"100\" height=\"50\" fill=\"#ff0000\"/></svg>").getBytes(StandardCharsets.UTF_8);
        // The true flag makes the view box the intrinsic size, which is then scaled to fit the
        // target.
        DecodeResult drawn = (DecodeResult) new LambdaDispatcher(new SvgDecoder(source(svg), options(size(200, 200)), true), 7).invoke();
        Bitmap vector = bitmapOf(drawn.getDrawable());
        assertEquals(200, vector.getWidth());
        assertEquals(100, vector.getHeight());
        // The centre pixel lies inside the rect, which fills the whole view box, so it is red.
        assertEquals(Color.RED, vector.getPixel(100, 50));

        Bitmap wide = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        wide.compress(Bitmap.CompressFormat.PNG, 100, png);
        Ref.BooleanRef sampled = new Ref.BooleanRef();
        // 8x4 into 4x4 with FIT halves both sides to 4x2; the case sets sampled because the result
        // is smaller than the source.
        Drawable decoded = (Drawable) new SwitchLambda(new ImageDecoderDecoder(source(png.toByteArray()), options(size(4, 4)), false), sampled, 1).invoke();
        assertEquals(4, decoded.getIntrinsicWidth());
        assertEquals(2, decoded.getIntrinsicHeight());
        assertTrue(sampled.element);
        // A 1x1 GIF89a whose one frame has a delay of 0 read with the minimum frame delay (the
        // FrameDelayRewritingSource path).
        // (LambdaDispatcher 6, the GIF case, decodes through android.graphics.Movie, which Robolectric can't.)
        byte[] gif = ByteString.decodeHex("47494638396101000100800000000000ffffff21f90400000000002c00000000010001000002024401003b").toByteArray();
        // Passing true turns on ImageDecoderDecoder's minimum frame delay, and the original size
        // leaves the 1x1 frame unscaled.
        Drawable frame = (Drawable) new SwitchLambda(new ImageDecoderDecoder(source(gif), options(Size.ORIGINAL), true), new Ref.BooleanRef(), 1).invoke();
        assertEquals(1, frame.getIntrinsicWidth());
    }

    @Test
    public void cancelledSizeWaitRemovesItsListener() {
        View view = new View(context);
        ViewTreeObserver observer = view.getViewTreeObserver();
        // An array lets the lambda count calls; the listener returns true whenever called, so a
        // non-zero count would show it stayed registered.
        int[] calls = {0};
        ViewTreeObserver.OnPreDrawListener listener = () -> ++calls[0] > 0;
        observer.addOnPreDrawListener(listener);
        // The case runs as the size wait's cancellation handler; given a CancellationException it
        // removes this listener from this observer.
        new ActionLambda(ViewSizeResolvers.create(view), observer, listener, 3).invoke(new CancellationException());
        // Dispatching afterwards checks the removal: a listener still attached would raise the
        // count.
        observer.dispatchOnPreDraw();
        assertEquals(0, calls[0]);
    }
}
