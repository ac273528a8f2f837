/*
 * Shows one non-cancelable error dialog at a time with a single OK button. Clicking OK runs the
 * retry action from the show call that built the dialog, or the Router's execute when that action
 * is null, and then dismisses the dialog. A new dialog is built only when none exists or the
 * previous one is no longer showing.
 */
package app.flow;

import app.dialog.DialogShower;
import android.content.DialogInterface;
import app.dialog.ClickCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogPresenter {
    public final AppCompatActivity activity;
    public final Router controller;
    public AlertDialog dialog;

    public final Function2 positiveListener;
    /**
     * Set only when a new dialog is built, so a show call made while a dialog is up keeps the
     * earlier action.
     */
    public Function0 retryAction;

    public ErrorDialogPresenter(AppCompatActivity baseActivity, Router backActionHandler) {
        this.activity = baseActivity;
        this.controller = backActionHandler;
        this.positiveListener = (dialog, which) -> {
            if (this.retryAction != null) {
                this.retryAction.invoke();
            } else {
                this.controller.execute();
            }
            ((DialogInterface) dialog).dismiss();
            return Unit.INSTANCE;
        };
    }

    public final void show(Function0 action) {
        AlertDialog currentDialog = this.dialog;
        // Two calls in quick succession build one dialog, because the second call finds the first
        // still showing and does nothing.
        if (currentDialog == null || !currentDialog.isShowing()) {
            this.retryAction = action;
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2132017451);
            builder.setTitle(2131951899);
            builder.setMessage(2131951898);
            builder.setPositiveButton(android.R.string.ok, new ClickCallback(2, this.positiveListener));
            this.dialog = builder.create();
            // The dialog is not cancelable, so it can only be closed through the OK listener and
            // never skips the retry or back action.
            this.dialog.setCancelable(false);
            AlertDialog createdDialog = this.dialog;
            if (createdDialog != null) {
                createdDialog.show();
            }
            AlertDialog shownDialog = this.dialog;
            if (shownDialog != null) {
                DialogShower.show(shownDialog, this.activity);
            }
        }
    }
}
