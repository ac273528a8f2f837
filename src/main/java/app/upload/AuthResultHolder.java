package app.upload;

/**
 * Holds the authentication result for the SDK components (StateObjectProvider slot 9).
 */
public final class AuthResultHolder {
}
