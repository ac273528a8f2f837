package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click on one option view of a matrix row (ChoiceAdapter, kind 0): hands the option's bind-time
 * data to the row's selection callback.
 */
public final class ColumnClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final ColumnBindingData data;
    public final int kind;

    public ColumnClickListener(Function1 callback, ColumnBindingData data, int kind) {
        this.callback = callback;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke(this.data);
    }
}
