/*
 * Binds a row with a title, description and Spinner found by resource id, and keeps a reference to
 * the adapter; choice starts null and is not set here. The row's click action is a
 * ViewClickHandler with index 11.
 */
package questionnaire;

import app.codec.ViewClickBinder;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionChoice;

public final class SelectQuestionHolder extends RecyclerView.ViewHolder {

    public final QuestionnaireAdapter adapter;
    public final TextView titleView;
    public final TextView descriptionView;
    public final Spinner spinner;
    public QuestionChoice choice;

    public SelectQuestionHolder(QuestionnaireAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.titleView = itemView.findViewById(2131362471);
        this.descriptionView = itemView.findViewById(2131362470);
        this.spinner = itemView.findViewById(2131362397);

        ViewClickBinder.setOnClickAction(itemView, new ViewClickHandler(itemView, 11));
    }
}
