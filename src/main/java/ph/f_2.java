package ph;

/**
 * The text a failed request is reported with: c finds the error's innermost cause, d gives its
 * message, or its type's name when it has none.
 */
public final class f_2 {
    public static Throwable c(Throwable error) {
        Throwable cause = error;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

    public static String d(Throwable error) {
        String message = error.getMessage();
        return message != null ? message : error.getClass().getSimpleName();
    }
}
