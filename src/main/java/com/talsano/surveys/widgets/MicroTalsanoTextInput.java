package com.talsano.surveys.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import android.text.TextWatcher;
import android.widget.EditText;

import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The survey SDK's text input of a survey question: the members
 * the tree's focus listener uses (validation on leaving the field once it was validated, a focus callback).
 */
public class MicroTalsanoTextInput extends FrameLayout {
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
        super(context);
        f = new EditText(context);
        addView(f);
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

    /** Checks the input; the vendor's check is not here, so any input passes. */
    public boolean validate() {
        k = true;
        return true;
    }
}
