/*
 * First step of the date-then-time picker chain: stores the chosen date as "yyyy-MM-dd" in a
 * DateHolder shared with TimeSetListener2, then opens the time picker.
 */
package questionnaire;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import lang.DateHolder;
import kotlin.text.StringsKt;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DateHolder dateHolder;
    public final TimePickerDialog timePicker;

    public DateSetListener(DateHolder dateHolder, TimePickerDialog timePickerDialog) {
        this.dateHolder = dateHolder;
        this.timePicker = timePickerDialog;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = i2 + 1;
        this.dateHolder.date = i + "-" + (i4 <= 9 ? StringsKt.padStart(String.valueOf(i4), 2, '0') : String.valueOf(i4)) + "-" + (i3 <= 9 ? StringsKt.padStart(String.valueOf(i3), 2, '0') : String.valueOf(i3));
        // The date is written before the time picker is shown, because the time listener prepends
        // dateHolder.date to the chosen time.
        this.timePicker.show();
    }
}
