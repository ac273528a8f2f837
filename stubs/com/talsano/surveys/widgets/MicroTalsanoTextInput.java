package com.talsano.surveys.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the survey SDK's (com.talsano.surveys, not served) text input of a survey question: the members
 * the tree's focus listener uses (validation on leaving the field once it was validated, a focus callback).
 */
public class MicroTalsanoTextInput extends FrameLayout {
    /** The view-state key the SDK stores the input under. */
    public static int l;
    /** Runs when the input gains focus. */
    public Function0 b;
    /** Set once the input has been validated; from then on leaving the field validates again. */
    public boolean k;

    public MicroTalsanoTextInput(Context context) {
        super(context);
    }

    /** Checks the input; the vendor's check is not here, so any input passes. */
    public boolean validate() {
        k = true;
        return true;
    }
}
