/*
 * Last step of the date-then-time picker chain: appends the chosen time to the date that
 * DateSetListener left in the shared DateHolder, shows that local text in the row, and passes a
 * UTC-shifted copy to DateTimeViewHolder.setAnswer.
 */
package questionnaire;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import lang.DateHolder;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
    public final DateHolder dateHolder;
    public final DateTimeViewHolder dateViewHolder;

    public TimeSetListener2(DateTimeViewHolder dateTimeViewHolder, DateHolder dateHolder) {
        this.dateViewHolder = dateTimeViewHolder;
        this.dateHolder = dateHolder;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        String simpleDateFormat;
        // Hour and minute are left-padded below 10, so 7 and 5 give " 07:05" after the date.
        String str = this.dateHolder.date + " " + (i <= 9 ? StringsKt.padStart(String.valueOf(i), 2, '0') : String.valueOf(i)) + ":" + (i2 <= 9 ? StringsKt.padStart(String.valueOf(i2), 2, '0') : String.valueOf(i2));
        DateTimeViewHolder dateTimeViewHolder = this.dateViewHolder;
        dateTimeViewHolder.selectedDateTime = str;
        try {
            // Shift the picked local time by the zone offset so the answer is stored in UTC
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            simpleDateFormat2.setTimeZone(TimeZone.getDefault());
            Date parse = simpleDateFormat2.parse(str);
            // getOffset at the parsed instant includes daylight saving. With a +02:00 offset,
            // 14:30 local becomes 12:30, and that is formatted again with the default zone so the
            // shifted wall-clock time is kept.
            Date date = new Date(parse.getTime() - Calendar.getInstance().getTimeZone().getOffset(parse.getTime()));
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        } catch (Exception unused) {
            simpleDateFormat = null;
        }
        // The row shows the local time while answers hold the shifted one.
        dateTimeViewHolder.dateTimeView.setText(dateTimeViewHolder.selectedDateTime);
        dateTimeViewHolder.setAnswer(simpleDateFormat);
    }
}
