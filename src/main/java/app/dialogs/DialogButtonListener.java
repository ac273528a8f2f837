package app.dialogs;

import app.dialog.ClickCallback;

import kotlin.jvm.functions.Function2;

/**
 * The flow's dialog button listener under the name the questionnaire's file dialog uses; it hands the
 * dialog and the button number to a two-argument function (see app.dialog.ClickCallback).
 */
public class DialogButtonListener extends ClickCallback {
    public DialogButtonListener(int kind, Function2 action) {
        super(kind, action);
    }
}
