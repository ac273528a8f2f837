/*
 * Turns a picked hour and minute into a zero-padded "HH:mm" string, shows it in the holder's time
 * view and records it through updateAnswer.
 */
package questionnaire;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final TimeQuestionHolder holder;

    public TimeSetListener(TimeQuestionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
        // For example, 7 and 5 give "07:05", while 14 and 30 give "14:30".
        String hHrs = hourOfDay <= 9 ? "0" + hourOfDay : String.valueOf(hourOfDay);
        String hMins = minutes <= 9 ? "0" + minutes : String.valueOf(minutes);
        String selectedTime = hHrs + ":" + hMins;

        holder.selectedTime = selectedTime;
        holder.timeView.setText(selectedTime);
        holder.updateAnswer(holder.selectedTime);
    }
}
