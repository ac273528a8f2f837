package state;

/** The session's record of the liveness check: whether its vendor session has been launched. */
public final class LivenessState {
    /** Set just before the vendor's session activity is launched; stays set if the launch fails. */
    public boolean sessionLaunched;

    /** Emits true when the vendor's session ended without a scan to process (the processor cancelled it). */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> cancelEvents = io.reactivex.subjects.BehaviorSubject.createDefault(false);

    /** Moves the liveness flow on to its next step; set while a step-driven liveness flow runs. */
    public StepController stepController;

    /** The liveness flow's step driver. */
    public interface StepController {
        void proceed();
    }
}
