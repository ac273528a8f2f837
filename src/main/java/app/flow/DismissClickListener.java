/*
 * Dialog button listener that closes the dialog it is attached to. The buttonId picks a switch
 * branch, but every branch, default included, dismisses the same way, so the id does not change
 * the result.
 */
package app.flow;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int buttonId;

    public DismissClickListener(int buttonId) {
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (buttonId) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
