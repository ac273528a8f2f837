// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): the bound state of Coil's GIF, ImageDecoder and SVG decoders (source, options, and their one flag:
// enforceMinimumFrameDelay for GIFs and ImageDecoderDecoder, useViewBoundsAsIntrinsicSize for SVGs).
package app.image.decode;

import android.graphics.ImageDecoder;

import java.io.IOException;

import app.helpers.SourceMetadata;
import app.image.request.ImageConfig;

public class AnimatedRequest {
    public final ImageSource source;
    public final ImageConfig options;
    public final boolean optionEnabled;

    public AnimatedRequest(ImageSource source, ImageConfig options, boolean optionEnabled) {
        this.source = source;
        this.options = options;
        this.optionEnabled = optionEnabled;
    }

    /**
     * The platform decoder's source for an image: its Android resource when it names one of this
     * app's, otherwise its bytes (ImageDecoderDecoder's toImageDecoderSource on API 31 and later).
     */
    public ImageDecoder.Source toImageDecoderSource(ImageSource source) throws IOException {
        SourceMetadata metadata = source.metadata();
        if (metadata instanceof ComponentFactory && ((ComponentFactory) metadata).packageName.equals(options.context.getPackageName())) {
            return ImageDecoder.createSource(options.context.getResources(), ((ComponentFactory) metadata).resId);
        }
        return ImageDecoder.createSource(source.source().readByteArray());
    }
}
