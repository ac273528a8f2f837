/*
 * Binds a questionnaire row whose answer is a colour. The constructor finds the title, text and
 * swatch views and attaches click handlers, and a tap on the swatch opens a palette dialog built
 * by ColorClickHandler. updateAnswer paints the swatch, records in the adapter's shared fieldValid
 * map whether a required question has an answer, and then republishes form validity through
 * adapter.validity.
 */
package questionnaire;

import app.codec.ViewClickBinder;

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

    public final void updateAnswer(QuestionnaireQuestion question, String str) {
        // A question counts as required only when getRequired() is exactly true, so a null flag
        // leaves fieldValid untouched. A required question answered with null records false for
        // its key.
        if (Intrinsics.areEqual(question.getRequired(), true)) {
            this.adapter.fieldValid.put(question.getKey(), Boolean.valueOf(str != null));
        }
        if (str != null) {
            // Color.parseColor accepts strings such as "#RRGGBB" and throws
            // IllegalArgumentException for unrecognised ones. A null answer leaves the current
            // swatch colour as it is.
            this.colorView.setBackgroundColor(Color.parseColor(str));
        }
        // The whole form is valid only while no key in fieldValid maps to false, so questions
        // without an entry never block it.
        this.adapter.validity.setValue(new BooleanEvent(!this.adapter.fieldValid.containsValue(Boolean.FALSE)));
    }

    /**
     * Tap on the colour swatch (kind 1): offers a palette, and the picked colour becomes the answer
     * of the row's question through ColorPickedCallback.
     */
    public static final class ColorClickHandler implements View.OnClickListener {
        /**
         * NAMES and COLORS are parallel: the dialog lists NAMES, and the chosen index picks the
         * ARGB value at the same index in COLORS, so both arrays must keep the same length and
         * order.
         */
        private static final String[] NAMES = {"Black", "White", "Grey", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Brown"};
        private static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFFE91E63, 0xFF795548};

        public final ColorAnswerViewHolder holder;
        public final int kind;

        public ColorClickHandler(ColorAnswerViewHolder holder, int kind) {
            this.holder = holder;
            this.kind = kind;
        }

        @Override
        public void onClick(View view) {
            QuestionnaireAdapter adapter = holder.adapter;
            // getBindingAdapterPosition returns a negative value when the holder is not bound;
            // then the dialog opens with no title and the callback gets a null question.
            int position = holder.getBindingAdapterPosition();
            QuestionnaireQuestion question = adapter.questions != null && position >= 0
                    ? (QuestionnaireQuestion) adapter.questions.get(position) : null;
            ColorPickedCallback callback = new ColorPickedCallback(holder, question, adapter);
            new androidx.appcompat.app.AlertDialog.Builder(adapter.fragment)
                    .setTitle(question != null ? question.getTitle() : null)
                    .setItems(NAMES, (dialog, which) -> callback.onColorPicked(new colors.PickedColor(COLORS[which])))
                    .show();
        }
    }
}
