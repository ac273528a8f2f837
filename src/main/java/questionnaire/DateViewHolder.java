/*
 * Binds a questionnaire row whose answer is a date only. A tap on the date text opens a date
 * picker, and DateOnlySetListener passes the chosen "yyyy-MM-dd" string to setAnswer. setAnswer
 * shows the date, toggles the clear and plus icons, stores or removes the answer in the adapter's
 * shared answers map under the question key, and republishes form validity.
 */
package questionnaire;

import app.codec.ViewClickBinder;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.flow.BooleanEvent;
import formvalues.StringValue;
import kotlin.jvm.internal.Intrinsics;

public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final QuestionnaireAdapter adapter;
    public final ImageView clear;
    public final TextView dateView;
    public final ImageView plus;
    public final TextView titleView;
    public final TextView valueTitle;

    public DateViewHolder(QuestionnaireAdapter questionnaireAdapter, View itemView) {
        super(itemView);
        this.adapter = questionnaireAdapter;
        this.titleView = (TextView) itemView.findViewById(2131362471);
        this.valueTitle = (TextView) itemView.findViewById(2131362470);
        this.dateView = (TextView) itemView.findViewById(2131362481);
        this.clear = (ImageView) itemView.findViewById(2131362340);
        this.plus = (ImageView) itemView.findViewById(2131362337);
        final int i = 4;
        ViewClickBinder.bind(itemView, new ViewClickHandler(itemView, i));
        Calendar instance = Calendar.getInstance();
        // The picker is built once per holder, so its starting date is the current date at the
        // time the holder is created.
        DatePickerDialog datePickerDialog = new DatePickerDialog(questionnaireAdapter.fragment, new DateOnlySetListener(this), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        final int i2 = 1;
        ViewClickBinder.bind(this.dateView, new ShowDialogHandler(datePickerDialog, i2));
        ViewClickBinder.bind(this.plus, new ActionHandler(this, questionnaireAdapter, 2));
    }

    public final void setAnswer(String str) {
        QuestionnaireQuestion obj;
        String key;
        List<QuestionnaireQuestion> questions = this.adapter.questions;
        QuestionnaireQuestion questionnaireQuestion = null;
        QuestionnaireQuestion questionnaireQuestion2 = questions != null ? questions.get(getBindingAdapterPosition()) : null;
        // Only a required question, one whose getRequired() is exactly true, gets a fieldValid
        // entry: true when an answer is given and false when it is cleared.
        if (questionnaireQuestion2 != null ? Intrinsics.areEqual(questionnaireQuestion2.getRequired(), true) : false) {
            this.adapter.fieldValid.put(questionnaireQuestion2.getKey(), Boolean.valueOf(str != null));
        }
        ImageView imageView = this.plus;
        final ImageView imageView2 = this.clear;
        if (str != null) {
            // This row writes the chosen date into its own text view, so the listener only has to
            // pass the string.
            this.dateView.setText(str);
            imageView2.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            List<QuestionnaireQuestion> questions2 = this.adapter.questions;
            if (questions2 != null && (obj = questions2.get(getBindingAdapterPosition())) != null) {
                questionnaireQuestion = obj;
            }
            if (questionnaireQuestion != null && (key = questionnaireQuestion.getKey()) != null) {
                Map valueMap = new LinkedHashMap();
                // The answer is stored as a one-entry map {"value": StringValue} under the
                // question key, replacing any earlier entry.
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
                // Clearing removes the whole entry, so the key is absent from answers rather than
                // mapped to an empty value.
                this.adapter.answers.remove(key);
            }
        }
        // The form stays valid only while no fieldValid entry is false.
        this.adapter.validity.setValue(new BooleanEvent(!this.adapter.fieldValid.containsValue(Boolean.FALSE)));
    }
}
