package app.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Themes the buttons of a flow dialog once it is shown (its buttons exist only after show()):
 * each button that is there takes the SDK's button colour. A null dialog is skipped.
 */
public final class DialogShower {
    public static final int BUTTON_COLOR = 2131099994;

    private DialogShower() {
    }

    public static void setThemeButtons(AlertDialog dialog, Context context) {
        if (dialog == null) {
            return;
        }
        int color = ContextCompat.getColor(context, BUTTON_COLOR);
        // -1, -2 and -3 are the positive, negative and neutral buttons.
        for (int which = -3; which <= -1; which++) {
            TextView button = dialog.getButton(which);
            if (button != null) {
                button.setTextColor(color);
            }
        }
    }

    public static void show(AlertDialog dialog, Context context) {
        setThemeButtons(dialog, context);
    }

    public static void afterShow(AlertDialog dialog, Context context) {
        setThemeButtons(dialog, context);
    }
}
