package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Keyboard action on a text field (kind 1: the questionnaire's list field): Done or Next closes
 * the soft keyboard and leaves the field, so the typed entries are taken as they are.
 */
public final class a_2 implements TextView.OnEditorActionListener {
    public final Object holder;
    public final int kind;

    public a_2(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
        return false;
    }
}
