package app.liveness2;

/**
 * The activity's listener for the liveness screen's outcome (BaseActivity.eventCallback, null
 * until a host sets one): the enrollment ended, or the session failed.
 */
public interface EventCallback {
    void onEnrollment();

    void onError();

    /** The liveness check succeeded with the session's result; the enrollment is over as well. */
    default void onLivenessSuccess(Object result) {
        onEnrollment();
    }

    /** The splash screen's name for onEnrollment. */
    default void onEnrollmentCompleted() {
        onEnrollment();
    }

    /** The splash screen's name for onError: the session is reset after a failure. */
    default void onReset() {
        onError();
    }

    /** The liveness screen's view is gone; hosts that keep state for it drop it here, others ignore it. */
    default void onViewDestroyed() {
    }

    /**
     * Active liveness starts from the given screen, which then follows the session's states for
     * owner's lifecycle; hosts that run no liveness session ignore it.
     */
    default void onStart(androidx.lifecycle.LifecycleOwner owner, GallazaEventCallback screen) {
    }
}
