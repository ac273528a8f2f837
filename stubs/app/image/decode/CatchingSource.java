// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.ExceptionCatchingSource (keeps the read error that BitmapFactory would swallow).
package app.image.decode;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class CatchingSource extends ForwardingSource {
    public Exception exception;

    public CatchingSource(Source delegate) {
        super(delegate);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            exception = e;
            throw e;
        }
    }
}
