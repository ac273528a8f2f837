// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): the decoder's bound state (BitmapFactoryDecoder: source, options, exifOrientationPolicy).
package app.image.decode;

import app.image.request.ImageConfig;

public class ImageRequest {
    public final ImageSource source;
    public final ImageConfig options;
    public final ExifPolicy exifPolicy;

    public ImageRequest(ImageSource source, ImageConfig options, ExifPolicy exifPolicy) {
        this.source = source;
        this.options = options;
        this.exifPolicy = exifPolicy;
    }
}
