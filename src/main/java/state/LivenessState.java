package state;

/** The session's record of the liveness check: whether its vendor session has been launched. */
public final class LivenessState {
    /** Set just before the vendor's session activity is launched; stays set if the launch fails. */
    public boolean sessionLaunched;

    /** Moves the liveness flow on to its next step; set while a step-driven liveness flow runs. */
    public StepController stepController;

    /** The liveness flow's step driver. */
    public interface StepController {
        void proceed();
    }
}
