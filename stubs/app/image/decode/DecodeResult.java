// Stand-in for Coil 2 (io.coil-kt:coil-base), not served by a registry: coil.decode.DecodeResult.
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
