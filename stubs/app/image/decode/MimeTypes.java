// Stand-in for Coil 2 (io.coil-kt:coil-base; served on Maven Central, not yet taken in): the EXIF MIME type set of coil.decode.ExifUtils.
package app.image.decode;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MimeTypes {
    public static final Set<String> exifMimeTypes = Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList("image/jpeg", "image/webp", "image/heic", "image/heif")));

    private MimeTypes() {
    }
}
