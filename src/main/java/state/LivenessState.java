package state;

/** The session's record of the liveness check: whether its vendor session has been launched. */
public final class LivenessState {
    /** Set just before the vendor's session activity is launched; stays set if the launch fails. */
    public boolean sessionLaunched;
}
