package app.flow;

/**
 * How long the result waits after an error answer before it goes out (ResultErrorHandler). An
 * error that carries a non-zero delay replaces it, and the value stays for later errors.
 */
public final class RetryConfig {
    /** Milliseconds; GallazaError's delay (its "seconds", 1000 for the SDK's own errors) lands here. */
    public static long retryDelay = 1000L;

    private RetryConfig() {
    }
}
