// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.FrameDelayRewritingSource (raises GIF frame delays below 2 to 10 hundredths).
package app.image.decode;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;
import okio.ForwardingSource;

public final class GifSource extends ForwardingSource {
    /** The graphic control extension that precedes a frame's delay. */
    public static final Object marker = ByteString.decodeHex("0021F904");
    /** The two GIF headers (coil.decode's GIF_HEADER_87A and GIF_HEADER_89A) that isGif looks for at offset 0. */
    public static final ByteString GIF_87A = ByteString.encodeUtf8("GIF87a");
    public static final ByteString GIF_89A = ByteString.encodeUtf8("GIF89a");

    private final Buffer buffer = new Buffer();

    public GifSource(BufferedSource delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long n = super.read(buffer, byteCount);
        if (n == -1L && buffer.size() == 0L) return -1L;
        ByteString gce = (ByteString) marker;
        long index;
        while ((index = buffer.indexOf(gce)) != -1L && buffer.size() >= index + 7L) {
            sink.write(buffer, index + 4L);
            sink.writeByte(buffer.readByte());
            short delay = Short.reverseBytes(buffer.readShort());
            sink.writeShort(Short.reverseBytes(delay < 2 ? (short) 10 : delay));
        }
        long count = buffer.size();
        sink.write(buffer, count);
        return count;
    }
}
