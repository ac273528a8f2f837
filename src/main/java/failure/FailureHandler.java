package failure;

/**
 * Decides what a failure turns into: a value to go on with, or a throw.
 */
public interface FailureHandler {
    Object b(FailureException exception);
}
