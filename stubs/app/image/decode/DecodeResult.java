// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.DecodeResult.
package app.image.decode;

import android.graphics.drawable.Drawable;

public final class DecodeResult {
    public final Drawable drawable;
    public final boolean isSampled;

    public DecodeResult(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }
}
