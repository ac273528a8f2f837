package listeners;

import android.content.DialogInterface;

import session.SessionUi;

/**
 * Button of a liveness session dialog. Kind 2 is the error dialog's confirm button: it closes the
 * session UI's error dialog. Other kinds just close the dialog they belong to.
 */
public final class ButtonListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2 && owner instanceof SessionUi) {
            ((SessionUi) owner).dismissErrorDialog();
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }
}
