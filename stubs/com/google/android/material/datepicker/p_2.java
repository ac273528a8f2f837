package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Checkable;

/**
 * Stand-in for the merged, renamed Material date picker (MaterialDatePicker's private state as R8 left it):
 * the members ClickDispatcher kind 13 (the calendar/text input toggle) uses.
 */
public class p_2 {
    /** The confirm button. */
    public View k1;
    /** The header toggle between calendar and text input. */
    public Checkable i1;
    /** The input mode: 0 calendar, 1 text. */
    public int X0_3;
    private final Selection selection = new Selection();

    /** The date selector; {@code b} is the current selection. */
    public Selection t0() {
        return selection;
    }

    /** Updates the toggle's description for the current mode. */
    public void z0(Checkable toggle) {
        if (toggle instanceof View) {
            ((View) toggle).setContentDescription(X0_3 == 1 ? "Switch to calendar input mode" : "Switch to text input mode");
        }
    }

    /** Shows the picker for the current mode. */
    public void x0() {
    }

    public static class Selection {
        public Object b;
    }
}
