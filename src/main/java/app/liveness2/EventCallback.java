package app.liveness2;

/**
 * The activity's listener for the liveness screen's outcome (BaseActivity.eventCallback, null
 * until a host sets one): the enrollment ended, or the session failed.
 */
public interface EventCallback {
    void onEnrollment();

    void onError();
}
