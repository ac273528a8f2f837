// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.ImageSource (the members the decoders call).
package app.image.decode;

import java.io.Closeable;
import java.io.IOException;

import app.helpers.SourceMetadata;
import okio.BufferedSource;

public abstract class ImageSource implements Closeable {
    public abstract BufferedSource source();

    public SourceMetadata metadata() {
        return null;
    }

    @Override
    public void close() throws IOException {
        source().close();
    }
}
