package com.talsano.surveys.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the survey SDK's (com.talsano.surveys, not served) comment field of a choice: the members the
 * tree's focus listener and survey callbacks use.
 */
public class MicroTalsanoCommentField extends FrameLayout {
    /** The view-state key the SDK stores the field under. */
    public static int j;
    /** Runs when the field gains focus. */
    public Function0 i;

    public MicroTalsanoCommentField(Context context) {
        super(context);
    }

    /** Scrolls the field into view. */
    public void c() {
        requestFocus();
    }

    /** Clears the field's focus. */
    public void d() {
        clearFocus();
    }
}
