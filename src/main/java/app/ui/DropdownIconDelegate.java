package app.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/** The dropdown end icon of a text field: a click opens or closes the field's popup. */
public class DropdownIconDelegate extends PopupIconController {
    public DropdownIconDelegate(View iconView, EditText editText) {
        super(iconView, editText);
    }

    public void handleIconClick() {
        if (!(editText instanceof AutoCompleteTextView)) {
            return;
        }
        AutoCompleteTextView field = (AutoCompleteTextView) editText;
        if (field.isPopupShowing()) {
            field.dismissDropDown();
            setIconChecked(false);
        } else {
            field.requestFocus();
            field.showDropDown();
            setIconChecked(true);
        }
        popupPending = false;
    }
}
