package app.codec;

import android.graphics.Bitmap;

import androidx.media3.datasource.BitmapUtil;

import java.io.IOException;

/**
 * Decodes encoded image bytes with BitmapFactory, at full size.
 */
public final class BitmapDecoding {
    private BitmapDecoding() {
    }

    /** Decodes the first length bytes of data; malformed data throws ParserException. */
    public static Bitmap decode(int length, byte[] data) throws IOException {
        return BitmapUtil.decode(data, length, null, -1);
    }
}
