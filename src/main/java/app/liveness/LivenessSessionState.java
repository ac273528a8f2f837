package app.liveness;

/** The liveness view model's session counters, as the activity's state handler resets them. */
public interface LivenessSessionState {
    /** Attempts back to 0, no session started or active. */
    void resetSession();
}
