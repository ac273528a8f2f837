// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.request.Options (the members the decoders read).
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import app.image.scale.Scale;
import app.image.scale.ScaleMode;

public class ImageConfig {
    public final Context context;
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;
    public ColorSpace colorSpace;
    public Scale size = Scale.ORIGINAL;
    public ScaleMode scale = ScaleMode.FIT;
    public boolean allowInexactSize;
    public boolean allowRgb565;
    public boolean premultiplied = true;
    public ImageExtras extras = new ImageExtras();

    public ImageConfig(Context context) {
        this.context = context;
    }
}
