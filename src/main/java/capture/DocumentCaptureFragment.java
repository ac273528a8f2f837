package capture;

/**
 * A yes/no test on a value, used to pick the values a poll or filter stops at.
 */
public interface DocumentCaptureFragment {
    boolean test(Object value);
}
