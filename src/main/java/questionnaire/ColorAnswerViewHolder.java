package questionnaire;

import app.codec.ViewClickBinder;
import click.ColorClickHandler;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import app.flow.BooleanEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ColorAnswerViewHolder extends RecyclerView.ViewHolder {
    public final QuestionnaireAdapter adapter;
    public final TextView colorTextView;
    public final ConstraintLayout colorView;
    public final TextView titleView;

    /**
     * Binds the item click as kind 1 and gives the colour swatch click handler this holder.
     */
    public ColorAnswerViewHolder(QuestionnaireAdapter questionnaireAdapter, View itemView) {
        super(itemView);
        this.adapter = questionnaireAdapter;
        this.titleView = (TextView) itemView.findViewById(2131362471);
        this.colorTextView = (TextView) itemView.findViewById(2131362470);
        this.colorView = (ConstraintLayout) itemView.findViewById(2131362360);
        final int i = 1;
        ViewClickBinder.bind(itemView, new ViewClickHandler(itemView, i));
        this.colorView.setOnClickListener(new ColorClickHandler(this, i));
    }

    /**
     * Only required questions are tracked in fieldValid, keyed by question key, and a null answer
     * marks one invalid. Later calls overwrite the entry.
     */
    public final void updateAnswer(QuestionnaireQuestion question, String str) {
        if (Intrinsics.areEqual(question.getRequired(), true)) {
            this.adapter.fieldValid.put(question.getKey(), Boolean.valueOf(str != null));
        }
        if (str != null) {
            // A null answer leaves the last swatch colour in place. parseColor throws
            // IllegalArgumentException on a string it cannot read.
            this.colorView.setBackgroundColor(Color.parseColor(str));
        }
        this.adapter.validity.setValue(new BooleanEvent(!this.adapter.fieldValid.containsValue(Boolean.FALSE)));
    }
}
