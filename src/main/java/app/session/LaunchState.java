package app.session;

/**
 * Launch bookkeeping of an activity: set once the liveness vendor's session has been started from
 * it.
 */
public final class LaunchState {
    public boolean launched;
}
