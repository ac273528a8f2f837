package registry;

import java.util.HashMap;
import java.util.HashSet;

import jobs.JobHandle;
import jobs.JobStep;

/** The jobs waiting and running, and the running jobs filed by their current step's key. */
public final class JobRegistry {
    public final HashSet<JobHandle> pending = new HashSet<>();
    public final HashSet<JobHandle> running = new HashSet<>();
    public final HashMap<Object, JobHandle> byKey = new HashMap<>();

    /** Adds a job that waits to be started; a job with a keyed step is filed under that key. */
    public synchronized void add(JobHandle job) {
        pending.add(job);
        JobStep step = job.currentStep;
        if (step != null && step.getKey() != null) {
            byKey.put(step.getKey(), job);
        }
    }

    /** Runs the current step of a running job; a job that is not running or has no step is left alone. */
    public synchronized void dispatch(JobHandle job) {
        JobStep step = job.currentStep;
        if (step != null && step.action != null && running.contains(job)) {
            step.action.run();
        }
    }
}
