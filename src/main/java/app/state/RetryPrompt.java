package app.state;

/**
 * The face scan failed in a way the user can retry: {@link #message} is the string resource of the
 * hint shown before the next attempt.
 */
public final class RetryPrompt {
    public final int message;

    public RetryPrompt(int message) {
        this.message = message;
    }
}
