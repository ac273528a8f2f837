package jobs;

import links.SourceLink;

/** One step of a job: set up before it becomes current, then run when the job is dispatched. */
public final class JobStep {
    public final Runnable setup;
    public final Runnable action;
    public final SourceLink source;
    private final Object key;

    public JobStep(Object key, SourceLink source, Runnable setup, Runnable action) {
        this.key = key;
        this.source = source;
        this.setup = setup;
        this.action = action;
    }

    /** The key the registry files the step's job under; null if the step has none. */
    public Object getKey() {
        return key;
    }
}
