package dynamicrange;

import app.capture.TaggedDispatcher;
import app.identity.LibraryInternals;

/**
 * Dynamic ranges of a camera that reports no dynamic range profiles: SDR only. CameraX keeps
 * this instance package-private, so it is read by name.
 */
public final class DynamicRanges {
    public static final TaggedDispatcher DEFAULT = new TaggedDispatcher(LibraryInternals.readField(
            LibraryInternals.type("androidx.camera.camera2.internal.compat.params.DynamicRangesCompatBaseImpl"),
            "COMPAT_INSTANCE", null), 5);

    private DynamicRanges() {
    }
}
