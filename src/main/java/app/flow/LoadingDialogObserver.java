/*
 * Shows a non-cancelable loading dialog, built from an inflated layout, each time the observed
 * LoadState becomes LOADING. The new dialog replaces the one in the shared DialogHolder. Other
 * states leave the current dialog untouched.
 */
package app.flow;

import androidx.lifecycle.Observer;
import state.LoadState;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogObserver implements Observer {
    public final AppCompatActivity activity;
    public final DialogHolder holder;

    public LoadingDialogObserver(DialogHolder dialogHolder, AppCompatActivity hostActivity) {
        this.holder = dialogHolder;
        this.activity = hostActivity;
    }

    @Override
    public final void onChanged(java.lang.Object obj) {
        // areEqual accepts null, so a null state is ignored and does not throw.
        if (Intrinsics.areEqual((LoadState) obj, LoadState.LOADING)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2132017451);
            builder.setView(this.activity.getLayoutInflater().inflate(2131558500, null));
            AlertDialog createdDialog = builder.create();
            AlertDialog previousDialog = this.holder.dialog;
            // Dismissing the old dialog first leaves only one loading dialog on screen when
            // LOADING arrives twice in a row.
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            this.holder.dialog = createdDialog;
            createdDialog.setCancelable(false);
            AlertDialog shownDialog = this.holder.dialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }
    }
}
