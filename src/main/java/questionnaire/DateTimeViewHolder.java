/*
 * Binds a questionnaire row whose answer is a date with a time. The constructor links a date
 * picker to a time picker through one shared DateHolder. DateSetListener stores the date and opens
 * the time picker, and TimeSetListener2 combines both, shows the text and calls setAnswer.
 * setAnswer keeps the adapter's shared answers, fieldValid and validity in step with the row's
 * question.
 */
package questionnaire;

import app.codec.ViewClickBinder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.flow.BooleanEvent;
import formvalues.StringValue;
import kotlin.jvm.internal.Intrinsics;
import lang.DateHolder;

public final class DateTimeViewHolder extends RecyclerView.ViewHolder {
    public final QuestionnaireAdapter adapter;
    public final ImageView clear;
    public final TextView dateTimeView;
    public final ImageView plus;
    /**
     * Local "yyyy-MM-dd HH:mm" text last picked, written by TimeSetListener2 before it calls
     * setAnswer.
     */
    public String selectedDateTime;
    public final TextView titleView;
    public final TextView valueTitle;

    public DateTimeViewHolder(QuestionnaireAdapter questionnaireAdapter, View itemView) {
        super(itemView);
        this.adapter = questionnaireAdapter;
        this.titleView = (TextView) itemView.findViewById(2131362471);
        this.valueTitle = (TextView) itemView.findViewById(2131362470);
        this.dateTimeView = (TextView) itemView.findViewById(2131362482);
        this.clear = (ImageView) itemView.findViewById(2131362341);
        this.plus = (ImageView) itemView.findViewById(2131362337);
        final int i = 3;
        ViewClickBinder.bind(itemView, new ViewClickHandler(itemView, i));
        // The date picker opens the time picker once a date is chosen
        DateHolder dateHolder = new DateHolder();
        // Both pickers start at the current date and time, and the time picker uses the 24-hour
        // clock.
        Calendar instance = Calendar.getInstance();
        FragmentActivity activity = questionnaireAdapter.fragment;
        TimeSetListener2 timeSetListener2 = new TimeSetListener2(this, dateHolder);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, timeSetListener2, instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), true);
        DateSetListener dateSetListener = new DateSetListener(dateHolder, timePickerDialog);
        DatePickerDialog datePickerDialog = new DatePickerDialog(questionnaireAdapter.fragment, dateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        final int i2 = 1;
        // A tap on the date text opens only the date picker; the time picker follows from
        // DateSetListener.
        ViewClickBinder.bind(this.dateTimeView, new ShowDialogHandler(datePickerDialog, 0));
        ViewClickBinder.bind(this.plus, new ActionHandler(this, questionnaireAdapter, i2));
    }

    public final void setAnswer(String str) {
        QuestionnaireQuestion obj;
        String key;
        List<QuestionnaireQuestion> questions = this.adapter.questions;
        QuestionnaireQuestion questionnaireQuestion = null;
        // The row's question is looked up by its current binding position in the adapter's
        // questions list.
        QuestionnaireQuestion questionnaireQuestion2 = questions != null ? questions.get(getBindingAdapterPosition()) : null;
        if (questionnaireQuestion2 != null ? Intrinsics.areEqual(questionnaireQuestion2.getRequired(), true) : false) {
            this.adapter.fieldValid.put(questionnaireQuestion2.getKey(), Boolean.valueOf(str != null));
        }
        ImageView imageView = this.plus;
        final ImageView imageView2 = this.clear;
        // A non-null answer hides the clear icon and shows the plus icon, and the null branch
        // reverses this. The shown text is set by TimeSetListener2, not here.
        if (str != null) {
            imageView2.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            List<QuestionnaireQuestion> questions2 = this.adapter.questions;
            if (questions2 != null && (obj = questions2.get(getBindingAdapterPosition())) != null) {
                questionnaireQuestion = obj;
            }
            if (questionnaireQuestion != null && (key = questionnaireQuestion.getKey()) != null) {
                // Each answer is stored under the question key as a one-entry map {"value":
                // StringValue}, replacing any earlier answer for that key.
                Map valueMap = new LinkedHashMap();
                valueMap.put("value", new StringValue(str));
                this.adapter.answers.put(key, valueMap);
            }
        } else {
            imageView2.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            List<QuestionnaireQuestion> questions3 = this.adapter.questions;
            if (questions3 != null && (obj = questions3.get(getBindingAdapterPosition())) != null) {
                questionnaireQuestion = obj;
            }
            if (questionnaireQuestion != null && (key = questionnaireQuestion.getKey()) != null) {
                // A null answer removes the key from answers. TimeSetListener2 also sends null
                // when its formatting fails.
                this.adapter.answers.remove(key);
            }
        }
        // Validity is recomputed on every call, so it stays true only while no required question
        // has recorded false.
        this.adapter.validity.setValue(new BooleanEvent(!this.adapter.fieldValid.containsValue(Boolean.FALSE)));
    }
}
