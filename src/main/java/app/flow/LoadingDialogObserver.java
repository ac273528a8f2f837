package app.flow;

import androidx.lifecycle.Observer;
import state.LoadState;

/**
 * Only reacts to LOADING. Other states leave the dialog as it is.
 */
public final class LoadingDialogObserver implements Observer {
    public final q.j_2 activity;
    public final DialogHolder holder;

    public LoadingDialogObserver(DialogHolder dialogHolder, q.j_2 hostActivity) {
        this.holder = dialogHolder;
        this.activity = hostActivity;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        if (he.m_2.a((LoadState) obj, LoadState.LOADING)) {
            q.g_2 builder = new q.g_2(this.activity, 2132017451);
            // Inflated with no parent view.
            builder.setView(this.activity.getLayoutInflater().inflate(2131558500, null));
            q.h_2 createdDialog = builder.create();
            // Each LOADING value replaces the dialog stored in the holder with a new one.
            this.holder.dialog = createdDialog;
            createdDialog.setCancelable(false);
            q.h_2 shownDialog = this.holder.dialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }
    }
}
