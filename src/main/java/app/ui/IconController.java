package app.ui;

import android.view.View;
import android.widget.EditText;

/** An end icon beside a text field (clear, dropdown, password toggle): the icon view and its field. */
public abstract class IconController {
    public View iconView;
    public EditText editText;

    public IconController(View iconView, EditText editText) {
        this.iconView = iconView;
        this.editText = editText;
    }

    /** Shows the icon only while the field has text. */
    public void refreshIconState() {
        if (iconView != null) {
            boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
            iconView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
