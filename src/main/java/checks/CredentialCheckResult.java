package checks;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * A provider-credential check that was sent and whose answer is still to come: the request's
 * Observable. await() waits for its first answer, at most the given time, on the calling thread.
 */
public final class CredentialCheckResult {
    public final Observable request;

    public CredentialCheckResult(Observable request) {
        this.request = request;
    }

    /**
     * The first answer; a TimeoutException (wrapped as a RuntimeException) when none came in time,
     * and the request's own error when it failed.
     */
    public final Object await(long timeout, TimeUnit unit) {
        return this.request.timeout(timeout, unit).blockingFirst();
    }
}
