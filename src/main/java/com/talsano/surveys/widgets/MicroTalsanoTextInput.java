package com.talsano.surveys.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import android.text.TextWatcher;
import android.widget.EditText;

import com.talsano.surveys.entities.attributes.MicroTalsanoTextInputStyle;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;
import com.talsano.surveys.entities.views.AnswerableView;
import com.talsano.surveys.entities.views.InitialValidationView;
import com.talsano.surveys.entities.views.ValidationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The survey SDK's text input of a survey question: the members
 * the tree's focus listener uses (validation on leaving the field once it was validated, a focus callback).
 */
public class MicroTalsanoTextInput extends FrameLayout implements ValidationView, AnswerableView, InitialValidationView {
    /** The view-state key the SDK stores the input under. */
    public static int l;
    /** Runs when the input gains focus. */
    public Function0 b;
    /** Set once the input has been validated; from then on leaving the field validates again. */
    public boolean k;
    /** Gets the text on every edit. */
    public Function1 h;
    /** The text field. */
    public final EditText f;
    /** The field's own watcher, which hands edits to {@link #h}. */
    public TextWatcher g;

    public MicroTalsanoTextInput(Context context) {
        this(context, null);
    }

    /** The constructor a layout inflates the input with. */
    public MicroTalsanoTextInput(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        f = new EditText(context);
        addView(f);
        g = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable text) {
                if (h != null) {
                    h.invoke(text.toString());
                }
            }
        };
        f.addTextChangedListener(g);
    }

    /** Applies the survey's colours. */
    public void a(MicroColorScheme scheme) {
        f.setTextColor(scheme.getAnswer());
    }

    public void setInputHint(String hint) {
        f.setHint(hint);
    }

    public void setInputType(int type) {
        f.setInputType(type);
    }

    /** Checks the input and shows the error message on the field when it fails. */
    @Override
    public boolean validate() {
        k = true;
        boolean valid = isValid();
        f.setError(valid || errorMessage == null || errorMessage.isEmpty() ? null : errorMessage);
        return valid;
    }

    /** The check of the input before the user submits (a {@link validation.ValidationType}); null when any input passes. */
    public Function1 j;

    /** The check run by {@link #validate()}; until bound, any input passes. */
    public Function1 validator;

    /** Shown on the field when {@link #validate()} fails; blank shows nothing. */
    public String errorMessage;

    /** How the input is laid out. */
    public MicroTalsanoTextInputStyle style = MicroTalsanoTextInputStyle.DEFAULT;

    /** The field's label; shown as its hint. */
    public String label;

    @Override
    public void bindValidation(String errorMessage, Function1 validator) {
        this.errorMessage = errorMessage;
        this.validator = validator;
    }

    @Override
    public boolean isValid() {
        return validator == null || (Boolean) validator.invoke(getAnswer());
    }

    @Override
    public boolean isInitiallyValid() {
        return j == null || (Boolean) j.invoke(getAnswer());
    }

    @Override
    public String getAnswer() {
        return f.getText().toString();
    }

    public void setInputLabel(String label) {
        this.label = label;
        f.setHint(label);
    }

    public void setInputStyle(MicroTalsanoTextInputStyle style) {
        this.style = style;
    }

    /** Whether the field saves and restores its own text with the view hierarchy. */
    public void setAutoSaveEnabled(boolean enabled) {
        f.setSaveEnabled(enabled);
    }
}
