/*
 * Holds one answer row for the adapter: the constructor finds the answer TextView once and colours
 * its text with the colour scheme's answer colour.
 */
package app.survey.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

public final class AnswerViewHolder extends RecyclerView.ViewHolder {
    public final TextView answerText;
    public final SurveyAnswerAdapter presenter;

    public AnswerViewHolder(SurveyAnswerAdapter surveyAnswerAdapter, View view, MicroColorScheme microColorScheme) {
        super(view);
        this.presenter = surveyAnswerAdapter;
        this.answerText = (TextView) view.findViewById(R.id.textCsatOver);
        this.answerText.setTextColor(microColorScheme.getAnswer());
    }
}
