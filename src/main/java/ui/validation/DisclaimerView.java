/*
 * A FrameLayout that inflates a disclaimer layout into itself and hands out its root, icon and
 * text views so callers can style them. The text is set through setDisclaimerLabel.
 */
package ui.validation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class DisclaimerView extends FrameLayout {
    public final View iconContainer;

    public final ImageView iconImage;

    public final TextView disclaimerText;

    public DisclaimerView(Context context) {
        super(context, null, 0);
        // Passing this as the root attaches the layout as this view's first child, which
        // getBackgroundView reads at index 0.
        View inflatedView = View.inflate(context, 2131558801, this);

        this.iconContainer = inflatedView.findViewById(2131363144);
        this.iconImage = (ImageView) inflatedView.findViewById(2131363145);
        this.disclaimerText = (TextView) inflatedView.findViewById(2131363146);
    }

    public final void setDisclaimerLabel(String text) {
        String nonNullText;
        // A null label is turned into an empty string before it reaches the TextView.
        if (text == null) {
            nonNullText = "";
        } else {
            nonNullText = text;
        }
        this.disclaimerText.setText(nonNullText);
    }

    /** The inflated layout's root, whose background is the disclaimer's tinted box. */
    public final View getBackgroundView() {
        return getChildAt(0);
    }

    public final ImageView getIconView() {
        return this.iconImage;
    }

    public final TextView getLabelView() {
        return this.disclaimerText;
    }
}
