package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

/**
 * Dialog button listener that hands the dialog and the button number to a two-argument function.
 * kind names the button it serves (0 positive, 1 negative, 2 neutral / OK); every kind forwards the
 * click the same way.
 */
public class ClickCallback implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function2 action;

    public ClickCallback(int kind, Function2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.invoke(dialog, Integer.valueOf(which));
    }
}
