package app.dialogs;

import android.app.Dialog;
import android.view.View;

import app.liveness.observers.SdkController;
import kotlin.jvm.functions.Function0;

/**
 * A button of the results dialogs: the dialog it belongs to is dismissed, then the action runs.
 * Kind 0 is the document dialog (the helper's dialog), kinds 1 and 2 the MRZ dialog's continue
 * and close buttons (the helper's extra).
 */
public final class DialogButtonAction implements View.OnClickListener {
    public final SdkController helper;
    public final Function0 action;
    public final int kind;

    public DialogButtonAction(SdkController helper, Function0 action, int kind) {
        this.helper = helper;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Object dialog = kind == 0 ? helper.dialog : helper.extra;
        if (dialog instanceof Dialog) {
            ((Dialog) dialog).dismiss();
        }
        action.invoke();
    }
}
