package survey.view;

/**
 * How long the document-angle detector waits for its model before the frame counts as timed out.
 * Static: JalnoTixDetector lowers it to its fixed fallback when the native analyzer can't load.
 */
public final class DetectionTimeouts {
    /** The model's wait, in milliseconds; the same as the fallback until a detector changes it. */
    public static long modelTimeoutMillis = 4000L;

    private DetectionTimeouts() {
    }
}
