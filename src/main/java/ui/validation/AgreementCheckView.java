/*
 * A FrameLayout that holds a check box with a label and an error message group, and implements
 * ValidationView. The box is valid when the validator function, given the box's checked state,
 * returns true. bindValidation swaps in that function and the message, and validate then shows the
 * error group only for an invalid state that has a non-blank message.
 */
package ui.validation;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function1;

import app.ui.ClickDispatcher;

import com.talsano.surveys.entities.views.ValidationView;

import kotlin.text.StringsKt;

public final class AgreementCheckView extends FrameLayout implements ValidationView {
    public final Group container;
    public final TextView messageText;
    public final View divider;
    public final CheckBox checkBox;
    public final TextView labelText;

    /**
     * Takes a Boolean and must return a non-null Boolean, because isValid casts the result.
     */
    public Function1 validator;

    public AgreementCheckView(Context context) {
        super(context, null, 0);
        // Until bindValidation runs, every state of the box counts as valid.
        this.validator = AlwaysValid.MODE_BOOLEAN;
        
        // Inflating with this as the root attaches the layout as this view's child, which
        // getBackgroundView later reads at index 0.
        View content = inflate(context, 2131558800, this);

        this.container = (Group) content.findViewById(2131363143);
        this.messageText = (TextView) content.findViewById(2131363148);
        this.divider = content.findViewById(2131363141);
        CheckBox checkBox = (CheckBox) content.findViewById(2131363139);

        this.checkBox = checkBox;
        this.labelText = (TextView) content.findViewById(2131363140);
        checkBox.setOnCheckedChangeListener(new com.ixrevan.sns.core.widget.applicantData.b(this, 2));
        this.labelText.setOnClickListener(new ClickDispatcher(this, 28));
    }

    public final void setInputLabel(String newLabel) {
        String validArgument;
        // A null label becomes an empty string before it reaches the TextView.
        if (newLabel == null) {
            validArgument = "";
        } else {
            validArgument = newLabel;
        }
        this.labelText.setText(validArgument);
    }

    @Override
    public final boolean validate() {
        int visibility;
        boolean valid = isValid();
        
        boolean hasMessage = !StringsKt.isBlank(this.messageText.getText());
        // The error group is shown only for an invalid state that has a message.
        if (valid || !hasMessage) {
            // 8 is View.GONE and 0 is View.VISIBLE. For example, an unchecked box, a validator
            // that rejects false and the message "Required" give 0.
            visibility = 8;
        } else {
            visibility = 0;
        }
        
        this.container.setVisibility(visibility);
        return valid;
    }

    @Override
    public final void bindValidation(String errorMessage, Function1 validationLambda) {
        this.messageText.setText(errorMessage);
        this.validator = validationLambda;
    }

    @Override
    public final boolean isValid() {
        final Function1 lambda = this.validator;

        boolean isChecked = this.checkBox.isChecked();

        Object result = lambda.invoke(isChecked);

        return (Boolean) result;
    }

    /** The inflated layout's root, whose background is the field's tinted box. */
    public final View getBackgroundView() {
        return getChildAt(0);
    }

    public final TextView getLabelView() {
        return this.labelText;
    }
}
