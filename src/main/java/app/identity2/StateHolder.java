package app.identity2;

/**
 * stateSource starts null and is mutable, so assign it before use.
 */
public final class StateHolder {
    public C7.e_2 stateSource;

    public StateHolder() {
    }
}
