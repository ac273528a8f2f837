/*
 * Keeps the password-visibility icon activated exactly while the field's text is not masked by a
 * PasswordTransformationMethod.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** The password-visibility end icon: checked (activated) while the password is shown. */
public class PasswordToggleIconDelegate extends IconController {
    public PasswordToggleIconDelegate(View iconView, EditText editText) {
        super(iconView, editText);
    }

    @Override
    public void refreshIconState() {
        if (iconView != null) {
            // A null field or a password mask leaves the icon unactivated; any other
            // transformation method, or none, activates it.
            iconView.setActivated(editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
