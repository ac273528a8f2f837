/*
 * Binds a time question row. A TimePickerDialog, built here with a TimeSetListener and handed to
 * the time view's click action, reports picked times that the listener formats and passes to
 * updateAnswer. updateAnswer records the answer, and for required questions the validity, in the
 * adapter's shared maps under the question key. It also swaps the empty and filled icons and
 * republishes overall validity. A null time removes the answer and marks a required field invalid.
 */
package questionnaire;

import app.codec.ViewClickBinder;
import app.support.DispatchLambda;
import formvalues.StringValue;
import app.flow.BooleanEvent;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TimeQuestionHolder extends RecyclerView.ViewHolder {

    public final QuestionnaireAdapter adapter;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final ImageView emptyIcon;
    public final ImageView filledIcon;
    public String selectedTime;

    public TimeQuestionHolder(QuestionnaireAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(2131362471);
        this.subtitleView = itemView.findViewById(2131362470);
        this.timeView = itemView.findViewById(2131362483);

        this.emptyIcon = itemView.findViewById(2131362358);
        this.filledIcon = itemView.findViewById(2131362337);

        ViewClickBinder.setOnClickAction(itemView, new ViewClickHandler(itemView, 14));

        Context context = adapter.fragment;
        // The picker starts at the hour and minute when the holder is created, in 24-hour mode;
        // one dialog is made per holder.
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        TimePickerDialog pickerDialog = new TimePickerDialog(context, new TimeSetListener(this), hour, minute, true);
        ViewClickBinder.setOnClickAction(this.timeView, new DispatchLambda(pickerDialog, 13));

        // The filled icon's click goes to an ActionHandler with index 4.
        ViewClickBinder.setOnClickAction(this.filledIcon, new ActionHandler(this, adapter, 4));
    }

    /**
     * Each lookup reads the question at the current binding position, so the answer goes to
     * whatever question the row shows now.
     */
    public void updateAnswer(String time) {
        QuestionnaireQuestion currentQuestion = null;
        List<QuestionnaireQuestion> questions = adapter.questions;
        if (questions != null) {
            currentQuestion = questions.get(getBindingAdapterPosition());
        }

        boolean isRequired = currentQuestion != null ? kotlin.jvm.internal.Intrinsics.areEqual(currentQuestion.getRequired(), Boolean.TRUE) : false;

        if (isRequired) {
            Map<String, Boolean> fieldValid = adapter.fieldValid;
            String key = currentQuestion.getKey();
            // A required question is valid exactly when a time is present, so a null time marks it
            // invalid.
            boolean hasValue = time != null;
            fieldValid.put(key, hasValue);
        }

        if (time != null) {
            // With a time, the filled icon shows and the answer map holds "value" mapped to the
            // time, replacing any earlier answer for the key.
            this.emptyIcon.setVisibility(View.INVISIBLE);
            this.filledIcon.setVisibility(View.VISIBLE);

            QuestionnaireQuestion answer = null;
            List<QuestionnaireQuestion> list = adapter.questions;
            if (list != null) {
                answer = list.get(getBindingAdapterPosition());
            }

            if (answer != null) {
                String key = answer.getKey();
                if (key != null) {
                    LinkedHashMap<String, StringValue> valueMap = new LinkedHashMap<>();
                    valueMap.put("value", new StringValue(time));
                    adapter.answers.put(key, valueMap);
                }
            }
        } else {
            // Without a time, the empty icon returns and the stored answer for the key is removed.
            this.emptyIcon.setVisibility(View.VISIBLE);
            this.filledIcon.setVisibility(View.INVISIBLE);

            QuestionnaireQuestion question = null;
            List<QuestionnaireQuestion> list = adapter.questions;
            if (list != null) {
                question = list.get(getBindingAdapterPosition());
            }

            if (question != null) {
                String key = question.getKey();
                if (key != null) {
                    adapter.answers.remove(key);
                }
            }
        }

        // fieldValid spans every question, so one invalid field keeps the whole form invalid.
        Map<String, Boolean> validMap = adapter.fieldValid;
        boolean isValid = !validMap.containsValue(Boolean.FALSE);

        adapter.validity.setValue(new BooleanEvent(isValid));
    }
}
