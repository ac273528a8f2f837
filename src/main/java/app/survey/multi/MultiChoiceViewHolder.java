package app.survey.multi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.widgets.MicroTalsanoCommentField;

/** The bound view of a multiple-choice row, with the row's comment field. */
public final class MultiChoiceViewHolder extends RecyclerView.ViewHolder {
    public final MicroTalsanoCommentField commentField;

    public MultiChoiceViewHolder(View itemView, MicroTalsanoCommentField commentField) {
        super(itemView);
        this.commentField = commentField;
    }
}
