package app.ui;

import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

/** The dropdown end icon: checked while the popup is open; follows the field's focus. */
public class PopupIconController extends IconController {
    public boolean focused;
    public boolean popupPending;

    public PopupIconController(View iconView, EditText editText) {
        super(iconView, editText);
    }

    /** Marks the icon as active while the field has focus. */
    public void refresh() {
        if (iconView != null) {
            iconView.setActivated(focused);
        }
    }

    public void setIconChecked(boolean checked) {
        if (iconView instanceof Checkable) {
            ((Checkable) iconView).setChecked(checked);
        }
    }
}
