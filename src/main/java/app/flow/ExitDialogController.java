package app.flow;

import app.activity.bridge.BaseActivity;
import app.dialog.DialogShower;
import android.content.DialogInterface;
import app.dialog.ClickCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows the exit confirmation dialog; the positive button only dismisses, while the negative one
 * runs the cancel listener.
 */
public final class ExitDialogController {
    public AlertDialog dialog;
    public final AppCompatActivity context;
    public final BackActionHandler backActionHandler;
    public final Function2 cancelListener;

    public ExitDialogController(BaseActivity context, BackActionHandler backActionHandler) {
        this.context = context;
        this.backActionHandler = backActionHandler;
        // The cancel button runs the back action, then closes the dialog.
        this.cancelListener = (dialog, which) -> {
            this.backActionHandler.execute();
            ((DialogInterface) dialog).dismiss();
            return Unit.INSTANCE;
        };
    }

    public final void showExitDialog() {
        AppCompatActivity context = this.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 2132017451);
        builder.setTitle(2131951936);
        builder.setMessage(2131951911);
        builder.setPositiveButton(context.getString(2131951918), new ClickCallback(0, DismissLambda.DISMISS_PRIMARY));
        builder.setNegativeButton(context.getString(2131951929), new ClickCallback(1, this.cancelListener));
        this.dialog = builder.create();
        this.dialog.show();
        // Button theming runs after show(), when the dialog's buttons exist.
        AlertDialog current = this.dialog;
        if (current != null) {
            DialogShower.setThemeButtons(current, context);
        }
    }
}
