package app.ui;

import android.view.View;
import android.widget.EditText;

/** The clear-text end icon of a text field; ClickDispatcher kind 0 clears the field. */
public class ClearTextIconDelegate extends FadingIconController {
    public ClearTextIconDelegate(View iconView, EditText editText) {
        super(iconView, editText);
    }

    @Override
    public void refreshIconState() {
        animateIcon(shouldShowIcon());
    }
}
