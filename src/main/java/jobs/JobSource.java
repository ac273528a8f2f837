package jobs;

/** Where a job step's work comes from. */
public interface JobSource {
    /** True if the source outlives the step, so its key stays registered after the step starts. */
    boolean isPersistent();
}
