package app.login;

/**
 * The login state of the SDK components (StateObjectProvider slot 10).
 */
public final class LoginStateHolder {
}
