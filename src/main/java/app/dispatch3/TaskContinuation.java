package app.dispatch3;

import com.google.android.gms.tasks.Task;

/**
 * Runs when a task completes, whatever its outcome, and gives the value of the next step.
 */
public interface TaskContinuation {
    Object onComplete(Task task);
}
