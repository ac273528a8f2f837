// Stand-in for Coil 2 (io.coil-kt:coil-base), not served by a registry: the bound state of Coil's GIF and SVG decoders (source, options, and their one flag:
// enforceMinimumFrameDelay for GIFs, useViewBoundsAsIntrinsicSize for SVGs).
package app.image.decode;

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
}
