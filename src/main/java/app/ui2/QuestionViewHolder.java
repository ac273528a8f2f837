/*
 * Holds a question header's title, description and hint views, and gives all three the scheme's
 * question colour once, at construction. SectionAdapter kind 0 then sets their text and the hint's
 * visibility on each bind.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeDrawables;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView = (TextView) this.itemView.findViewById(R.id.question_edit_title);
    public final TextView subtitleView = (TextView) this.itemView.findViewById(R.id.question_edit_description);
    public final TextView labelView;

    public QuestionViewHolder(View view, MicroColorScheme scheme) {
        super(view);
        this.labelView = (TextView) this.itemView.findViewById(R.id.question_edit_hint);
        // The title and description get the same text background built with a 0.0f argument.
        this.titleView.setBackground(ThemeDrawables.createTextBackground(this.itemView.getContext(), 0.0f));
        int question = scheme.getQuestion();
        this.titleView.setTextColor(question);
        // Links inside the title use the same colour as its text.
        this.titleView.setLinkTextColor(question);
        this.subtitleView.setBackground(ThemeDrawables.createTextBackground(this.itemView.getContext(), 0.0f));
        int question1 = scheme.getQuestion();
        this.subtitleView.setTextColor(question1);
        this.subtitleView.setLinkTextColor(question1);
        this.labelView.setTextColor(scheme.getQuestion());
    }
}
