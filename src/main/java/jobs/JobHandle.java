package jobs;

/** A job that moves through steps; onStepStarted runs each time a new step becomes current. */
public final class JobHandle {
    public JobStep currentStep;
    public final Runnable onStepStarted;

    public JobHandle(Runnable onStepStarted) {
        this.onStepStarted = onStepStarted;
    }
}
