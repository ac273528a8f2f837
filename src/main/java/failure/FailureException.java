package failure;

/**
 * A checked failure handed to a {@link FailureHandler}.
 */
public class FailureException extends Exception {
    public FailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
