package coroutines;

/**
 * Takes the errors that a coroutine or callback could not handle itself.
 */
public interface ErrorHandler {
    void handleError(Throwable error);
}
