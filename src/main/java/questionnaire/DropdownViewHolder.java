/*
 * Binds a questionnaire row whose answer is picked from a list of country items. The constructor
 * creates a DialogState from the adapter's activity, inflater and items, and a tap on the value
 * text runs DropdownClickHandler, which opens the searchable option dialog. setSelection turns a
 * chosen code into its shown name, stores or removes the answer under the question key, keeps the
 * required flag in fieldValid and republishes form validity.
 */
package questionnaire;

import app.codec.ViewClickBinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.DialogState;
import formvalues.StringValue;
import app.flow.BooleanEvent;
import countryselection.DocumentStepItem;
import kotlin.jvm.internal.Intrinsics;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class DropdownViewHolder extends RecyclerView.ViewHolder {
    public final QuestionnaireAdapter adapter;
    /**
     * Shared with DropdownClickHandler, which keeps the open dialog and the list adapter in it.
     */
    public final DialogState dialogState;
    public final ImageView plus;
    public final ImageView remove;
    /**
     * Country code of the last picked item, set by DropdownClickHandler before it calls
     * setSelection.
     */
    public String selectedValue;
    public final TextView titleView;
    public final TextView value;
    public final TextView valueTitle;

    public DropdownViewHolder(QuestionnaireAdapter questionnaireAdapter, View itemView) {
        super(itemView);
        this.adapter = questionnaireAdapter;
        this.titleView = (TextView) itemView.findViewById(2131362471);
        this.valueTitle = (TextView) itemView.findViewById(2131362470);
        this.value = (TextView) itemView.findViewById(2131362480);
        this.remove = (ImageView) itemView.findViewById(2131362336);
        this.plus = (ImageView) itemView.findViewById(2131362337);
        final int i = 2;
        ViewClickBinder.bind(itemView, new ViewClickHandler(itemView, i));
        this.dialogState = new DialogState(questionnaireAdapter.fragment, questionnaireAdapter.inflater, questionnaireAdapter.items);
        final int i2 = 1;
        ViewClickBinder.bind(this.value, new DropdownClickHandler(this, i2));
        ViewClickBinder.bind(this.plus, new ActionHandler(this, questionnaireAdapter, 0));
    }

    public final void setSelection(String str) {
        QuestionnaireQuestion obj;
        String key;
        List<QuestionnaireQuestion> questions = this.adapter.questions;
        QuestionnaireQuestion questionnaireQuestion = null;
        String label = null;
        QuestionnaireQuestion questionnaireQuestion2 = questions != null ? questions.get(getBindingAdapterPosition()) : null;
        // A null getRequired() is treated as optional, so such a question never gets a fieldValid
        // entry.
        if (questionnaireQuestion2 != null ? Intrinsics.areEqual(questionnaireQuestion2.getRequired(), true) : false) {
            this.adapter.fieldValid.put(questionnaireQuestion2.getKey(), Boolean.valueOf(str != null));
        }
        ImageView imageView = this.plus;
        final ImageView imageView2 = this.remove;
        if (str != null) {
            // Show the name of the option whose value was selected
            Iterable items = this.adapter.items;
            // The first item whose getCountryCodeA2() equals str supplies the label. If none
            // matches, NoSuchElementException is thrown before the text, icons or answers change.
            // If items is null, the label stays null.
            if (items != null) {
                Iterator iterator = items.iterator();
                DocumentStepItem item;
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    item = (DocumentStepItem) iterator.next();
                } while (!Intrinsics.areEqual(item.getCountryCodeA2(), str));
                label = item.getCountryName();
            }
            this.value.setText(label);
            imageView2.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            List<QuestionnaireQuestion> questions2 = this.adapter.questions;
            if (questions2 != null && (obj = questions2.get(getBindingAdapterPosition())) != null) {
                questionnaireQuestion = obj;
            }
            if (questionnaireQuestion != null && (key = questionnaireQuestion.getKey()) != null) {
                Map valueMap = new LinkedHashMap();
                // The stored value is the code, not the shown name, wrapped as {"value":
                // StringValue}.
                valueMap.put("value", new StringValue(str));
                this.adapter.answers.put(key, valueMap);
            }
        } else {
            // With no selection the remove icon shows and the plus icon hides, the reverse of the
            // branch above, and the question's answer is dropped.
            imageView2.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            List<QuestionnaireQuestion> questions3 = this.adapter.questions;
            if (questions3 != null && (obj = questions3.get(getBindingAdapterPosition())) != null) {
                questionnaireQuestion = obj;
            }
            if (questionnaireQuestion != null && (key = questionnaireQuestion.getKey()) != null) {
                this.adapter.answers.remove(key);
            }
        }
        // The form stays valid only while no fieldValid entry is false.
        this.adapter.validity.setValue(new BooleanEvent(!this.adapter.fieldValid.containsValue(Boolean.FALSE)));
    }
}
