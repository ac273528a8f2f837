package app.flow;

import app.activity.bridge.BaseActivity;
import app.codec.DialogShower;
import app.confirmation.ui.DispatchFunction2;
import app.gallaza.ui.GallazaViewModel;
import click.ClickCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a two-button confirmation dialog.
 */
public final class ConfirmDialogAction implements Executable {
    public final AppCompatActivity activity;
    public AlertDialog dialog;

    public final DispatchFunction2 negativeListener;
    public final GallazaViewModel viewModel;

    public ConfirmDialogAction(BaseActivity baseActivity, GallazaViewModel viewModel) {
        this.activity = baseActivity;
        this.viewModel = viewModel;
        this.negativeListener = new DispatchFunction2(this, 16);
    }

    @Override
    public final void execute() {
        // The positive button uses this shared callback. The negative one uses negativeListener,
        // which is built once per instance.
        DismissLambda secondaryDismissCallback = DismissLambda.DISMISS_SECONDARY;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2132017451);
        builder.setTitle(2131951930);
        builder.setMessage(2131951903);
        AppCompatActivity hostActivity = this.activity;
        builder.setPositiveButton(hostActivity.getString(2131951915), new ClickCallback(0, secondaryDismissCallback));
        builder.setNegativeButton(hostActivity.getString(2131951922), new ClickCallback(1, this.negativeListener));
        // Each execute builds a new dialog and overwrites the field, without checking whether an
        // earlier one is showing.
        this.dialog = builder.create();
        this.dialog.show();
        DialogShower.show(this.dialog == null ? null : this.dialog, this.activity);
    }
}
