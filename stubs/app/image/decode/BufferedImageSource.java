// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): coil.decode.SourceImageSource (an image read from a buffered source; the cache directory is kept for a file copy, which no caller asks for).
package app.image.decode;

import java.io.File;

import app.helpers.SourceMetadata;
import kotlin.jvm.functions.Function0;
import okio.BufferedSource;

public final class BufferedImageSource extends ImageSource {
    private final BufferedSource source;
    public final Function0<File> cacheDirectory;
    private final SourceMetadata metadata;

    public BufferedImageSource(BufferedSource source, Function0<File> cacheDirectory, SourceMetadata metadata) {
        this.source = source;
        this.cacheDirectory = cacheDirectory;
        this.metadata = metadata;
    }

    @Override
    public BufferedSource source() {
        return source;
    }

    @Override
    public SourceMetadata metadata() {
        return metadata;
    }
}
