package com.talsano.surveys.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import android.widget.EditText;

import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The survey SDK's comment field of a choice: the members the
 * tree's focus listener and survey callbacks use.
 */
public class MicroTalsanoCommentField extends FrameLayout {
    /** The view-state key the SDK stores the field under. */
    public static int j;
    /** Runs when the field gains focus. */
    public Function0 i;
    private final EditText input;

    public MicroTalsanoCommentField(Context context) {
        super(context);
        input = new EditText(context);
        addView(input);
    }

    /** Applies the survey's colours. */
    public void a(MicroColorScheme scheme) {
        input.setTextColor(scheme.getAnswer());
    }

    public void setLabel(String text) {
        input.setContentDescription(text);
    }

    public void setInputHint(String hint) {
        input.setHint(hint);
    }

    /** Shows [text] and reports each later edit to [onChange]; one watcher serves every call. */
    public void b(String text, Function1 onChange) {
        h = null;
        input.setText(text);
        h = onChange;
        if (!watching) {
            watching = true;
            input.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    if (h != null) {
                        h.invoke(s.toString());
                    }
                }
            });
        }
    }

    public void setOnInputFocus(Function0 onFocus) {
        i = onFocus;
    }

    /** Scrolls the field into view. */
    public void c() {
        requestFocus();
    }

    /** Clears the field's focus. */
    public void d() {
        clearFocus();
    }

    public MicroTalsanoCommentField(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        addView(input);
    }

    public String getLabel() {
        CharSequence label = input.getContentDescription();
        return label == null ? "" : label.toString();
    }

    public String getInputHint() {
        CharSequence hint = input.getHint();
        return hint == null ? "" : hint.toString();
    }

    /** Shows [text], then reports each later edit to [onChange] as a String. */
    public void bindInput(String text, Function1<? super String, ?> onChange) {
        b(text, onChange);
    }

    /** First phase of revealing the field: it is laid out but still transparent. */
    public void prepareToShow() {
        setAlpha(0f);
    }

    /** Second phase, once laid out: the field fades in and is scrolled into view. */
    public void finishShowing() {
        animate().alpha(1f).setDuration(200L).start();
        requestRectangleOnScreen(new android.graphics.Rect(0, 0, getWidth(), getHeight()));
    }

    /** The edit listener given to b(); m_2 kind 18 passes each edit to it. */
    public Function1 h;

    private boolean watching;
}
