/*
 * Keeps one mutable PartnerInfoHolder reference, null until something assigns it.
 */
package app.identity2;

public final class StateHolder {
    public app.crash.PartnerInfoHolder stateSource;

    public StateHolder() {
    }
}
