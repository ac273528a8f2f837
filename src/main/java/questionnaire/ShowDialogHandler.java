/*
 * Click callback that shows a date picker. Kind 0 comes from DateTimeViewHolder and kind 1 from
 * DateViewHolder. Both branches ignore the clicked view, show the same stored dialog and return
 * Unit.INSTANCE.
 */
package questionnaire;

import android.app.DatePickerDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowDialogHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * The one picker built by the holder's constructor, reused for every tap.
     */
    public final DatePickerDialog dialog;

    public ShowDialogHandler(DatePickerDialog datePickerDialog, int i) {
        super(1);
        this.kind = i;
        this.dialog = datePickerDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                View it = (View) obj;
                this.dialog.show();
                return Unit.INSTANCE;
            }
            default: {
                View it2 = (View) obj;
                this.dialog.show();
                return Unit.INSTANCE;
            }
        }
    }
}
