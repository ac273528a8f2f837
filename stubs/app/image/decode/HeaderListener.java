// Stand-in for Coil 2 (io.coil-kt:coil-gif; served on Maven Central, not yet taken in): the header listener of coil.decode.ImageDecoderDecoder (keeps the platform decoder, sizes the output to the request and sets its allocator, memory policy, colour space and premultiplication).
package app.image.decode;

import android.graphics.ImageDecoder;

import app.image.request.ImageConfig;
import app.image.scale.Scale;
import app.image.scale.ScaleMode;
import app.image.util.PixelSizes;
import app.util.core.ConfigUtils;
import kotlin.jvm.internal.Ref;

public final class HeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    private final Ref.ObjectRef<Object> decoderRef;
    private final AnimatedRequest request;
    private final Ref.BooleanRef isSampled;

    public HeaderListener(Ref.ObjectRef<Object> decoderRef, AnimatedRequest request, Ref.BooleanRef isSampled) {
        this.decoderRef = decoderRef;
        this.request = request;
        this.isSampled = isSampled;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoderRef.element = decoder;
        ImageConfig options = request.options;
        int srcWidth = info.getSize().getWidth();
        int srcHeight = info.getSize().getHeight();
        boolean original = options.size.equals(Scale.ORIGINAL);
        int dstWidth = original ? srcWidth : PixelSizes.toPx(options.size.width, options.scale);
        int dstHeight = original ? srcHeight : PixelSizes.toPx(options.size.height, options.scale);
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            double widthPercent = dstWidth / (double) srcWidth;
            double heightPercent = dstHeight / (double) srcHeight;
            double multiplier = options.scale == ScaleMode.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
            isSampled.element = multiplier < 1;
            // An upscale is applied only when the request does not allow an inexact size.
            if (isSampled.element || !options.allowInexactSize) {
                decoder.setTargetSize((int) Math.round(srcWidth * multiplier), (int) Math.round(srcHeight * multiplier));
            }
        }
        decoder.setAllocator(ConfigUtils.isHardware(options.config) ? ImageDecoder.ALLOCATOR_HARDWARE : ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setMemorySizePolicy(options.allowRgb565 ? ImageDecoder.MEMORY_POLICY_LOW_RAM : ImageDecoder.MEMORY_POLICY_DEFAULT);
        if (options.colorSpace != null) {
            decoder.setTargetColorSpace(options.colorSpace);
        }
        decoder.setUnpremultipliedRequired(!options.premultiplied);
    }
}
