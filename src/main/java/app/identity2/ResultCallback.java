package app.identity2;

/**
 * What the identification hands its results to: the NFC authentication handler (the view model's
 * resultsTracker) or the result stream of ResultCallbackImpl. Callers reach each through its own
 * type.
 */
public interface ResultCallback {
}
