package app.dispatch3;

import com.google.android.gms.tasks.Task;

/**
 * Runs with a task's result when it succeeds and gives the task of the next step.
 */
public interface TaskSuccessContinuation {
    Task onSuccess(Object result);
}
