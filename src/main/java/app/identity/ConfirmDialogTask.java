/*
 * Shows a two-button alert dialog on execute(): the positive button only dismisses it, the
 * negative button runs cancelAction, and the built dialog is stored in the dialog field and handed
 * to DialogShower.
 */
package app.identity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.activity.bridge.BaseActivity;
import app.dialog.ClickCallback;
import app.confirmation.ui.DispatchFunction2;
import app.dialog.DialogShower;
import app.flow.Executable;

public final class ConfirmDialogTask implements Executable {
   public AlertDialog dialog;
   public final AppCompatActivity activity;
   public final DispatchFunction2 cancelAction;

   public ConfirmDialogTask(BaseActivity activity) {
      this.activity = activity;
      // Created once per task and reused for the negative button on every execute() call.
      this.cancelAction = new DispatchFunction2(this, 3);
   }

   @Override
   public final void execute() {
      DismissDialogAction dismissAction = DismissDialogAction.INSTANCE;

      // Create and configure the alert dialog
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, 2132017451);
      builder.setTitle(2131952193);
      builder.setMessage(2131952192);
      builder.setPositiveButton(this.activity.getString(2131951915), (DialogInterface.OnClickListener)(new ClickCallback(0, dismissAction)));
      builder.setNegativeButton(this.activity.getString(2131951922), (DialogInterface.OnClickListener)(new ClickCallback(1, this.cancelAction)));
      this.dialog = builder.create();
      this.dialog.show();
      AlertDialog shown = this.dialog;
      // Called only after show(), so the helper receives a dialog that is already on screen.
      DialogShower.afterShow(shown == null ? null : shown, this.activity);
   }
}
