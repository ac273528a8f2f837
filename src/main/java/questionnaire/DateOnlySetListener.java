/*
 * Turns a date chosen in the date picker into a "yyyy-MM-dd" string and hands it to
 * DateViewHolder.setAnswer.
 */
package questionnaire;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.text.StringsKt;

public final class DateOnlySetListener implements DatePickerDialog.OnDateSetListener {
    public final DateViewHolder holder;

    public DateOnlySetListener(DateViewHolder dateViewHolder) {
        this.holder = dateViewHolder;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months start at 0, so index 2 becomes month 3. Month and day below 10 are
        // left-padded, giving "03" and "05".
        int i4 = i2 + 1;
        this.holder.setAnswer(i + "-" + (i4 <= 9 ? StringsKt.padStart(String.valueOf(i4), 2, '0') : String.valueOf(i4)) + "-" + (i3 <= 9 ? StringsKt.padStart(String.valueOf(i3), 2, '0') : String.valueOf(i3)));
    }
}
