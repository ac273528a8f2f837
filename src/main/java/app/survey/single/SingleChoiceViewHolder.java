package app.survey.single;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.widgets.MicroTalsanoCommentField;

/** The bound view of a single-choice row, with the row's comment field. */
public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
    public final MicroTalsanoCommentField commentField;

    public SingleChoiceViewHolder(View itemView, MicroTalsanoCommentField commentField) {
        super(itemView);
        this.commentField = commentField;
    }
}
