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
 * Shows the exit confirmation dialog; the positive button runs the stay action when set, otherwise only dismisses, while the negative one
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
        builder.setPositiveButton(context.getString(2131951918), new ClickCallback(0, this.stayAction != null ? this.stayAction : DismissLambda.DISMISS_PRIMARY));
        builder.setNegativeButton(context.getString(2131951929), new ClickCallback(1, this.cancelListener));
        this.dialog = builder.create();
        this.dialog.show();
        // Button theming runs after show(), when the dialog's buttons exist.
        AlertDialog current = this.dialog;
        if (current != null) {
            DialogShower.setThemeButtons(current, context);
        }
    }

    /** The leave action a screen sets (setListeners); it runs on the dialog's negative button. */
    public Function2 confirmAction;

    /** The stay action a screen sets (setListeners); it runs on the dialog's positive button. */
    public Function2 stayAction;

    /**
     * For screens outside the back-action flow: the context is the hosting activity, and the
     * buttons run the actions given to setListeners.
     */
    public ExitDialogController(android.content.Context context, androidx.lifecycle.LifecycleOwner owner, android.view.LayoutInflater inflater, app.gallaza.ui.GallazaViewModel viewModel) {
        this.context = (AppCompatActivity) context;
        this.backActionHandler = null;
        this.cancelListener = (dialog, which) -> {
            if (this.confirmAction != null) {
                this.confirmAction.invoke(dialog, which);
            } else {
                ((DialogInterface) dialog).dismiss();
            }
            return Unit.INSTANCE;
        };
    }

    public final void setListeners(Function2 confirmAction, Function2 stayAction) {
        this.confirmAction = confirmAction;
        this.stayAction = stayAction;
    }

    /** Closes the dialog when it is showing; the stay action runs as for the stay button. */
    public final void dismiss() {
        AlertDialog current = this.dialog;
        if (current != null && current.isShowing()) {
            if (this.stayAction != null) {
                this.stayAction.invoke(current, DialogInterface.BUTTON_POSITIVE);
            } else {
                current.dismiss();
            }
        }
        this.dialog = null;
    }
}
