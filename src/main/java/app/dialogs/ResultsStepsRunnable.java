package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.DialogState;

/**
 * Runs shortly after the results list was refreshed: the list is scrolled to its last row once all
 * results are in (kind 0), or back to its first row after an error (kind 1).
 */
public final class ResultsStepsRunnable implements Runnable {
    public final DialogState state;
    public final int kind;

    public ResultsStepsRunnable(DialogState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (!(state.recycler instanceof RecyclerView) || state.steps == null) {
            return;
        }
        RecyclerView recycler = (RecyclerView) state.recycler;
        if (kind == 0 && !state.steps.isEmpty()) {
            recycler.smoothScrollToPosition(state.steps.size() - 1);
        } else {
            recycler.smoothScrollToPosition(0);
        }
    }
}
