package services;

/**
 * Maps a time value before a service uses it.
 */
public interface ServiceHook {
    long c(long value);
}
