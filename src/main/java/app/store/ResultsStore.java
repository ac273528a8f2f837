package app.store;

import java.util.Map;

/**
 * The identification results screen's data: the upload status of each step, by the step's name,
 * and how many of them have finished. StateObjectProvider slot 12 starts one empty, with no step
 * finished.
 */
public final class ResultsStore {
    public final Map<String, Object> stepStatuses;
    public final int finishedCount;

    public ResultsStore(Map<String, Object> stepStatuses, int finishedCount) {
        this.stepStatuses = stepStatuses;
        this.finishedCount = finishedCount;
    }
}
