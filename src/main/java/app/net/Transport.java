package app.net;

/**
 * The clock a prefetch cache reads entry ages by.
 */
public interface Transport {
    /** The current time in milliseconds. */
    long currentTimeMillis();
}
