/*
 * Handles a picked color. It paints the holder's color view, marks the captured question valid if
 * it is required, and stores the color as a lower-case hex string under the question key in the
 * adapter's answers. It then publishes the recomputed overall validity. Holder, question and
 * adapter are captured at construction, so the callback acts on that question, not on the row's
 * current position.
 */
package questionnaire;

import formvalues.StringValue;
import app.flow.BooleanEvent;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ColorPickedCallback implements colorpicker.ColorPickListener {

    public final ColorAnswerViewHolder holder;
    public final QuestionnaireQuestion question;
    public final QuestionnaireAdapter adapter;

    public ColorPickedCallback(ColorAnswerViewHolder holder, QuestionnaireQuestion question, QuestionnaireAdapter adapter) {
        this.holder = holder;
        this.question = question;
        this.adapter = adapter;
    }

    @Override
    public void onColorPicked(colors.PickedColor col) {
        int color = col.color;

        ColorAnswerViewHolder holder = this.holder;
        holder.colorView.setBackgroundColor(color);

        QuestionnaireQuestion question = this.question;

        // A null question, or a required flag that is null or false, counts as not required.
        boolean required = question != null ? kotlin.jvm.internal.Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false;

        QuestionnaireAdapter adapter = this.adapter;
        if (required) {
            Map<String, Boolean> fieldValid = adapter.fieldValid;

            // Validity is keyed by the captured question, as is the answer below.
            String key = question.getKey();
            fieldValid.put(key, Boolean.TRUE);
        }

        QuestionnaireQuestion current = null;
        List<QuestionnaireQuestion> questions = adapter.questions;
        // Only a null questions list is checked; the captured question is used whatever the list
        // holds.
        if (questions != null) {
            current = question;
        }

        if (current != null) {
            String key = current.getKey();

            if (key != null) {
                LinkedHashMap<String, StringValue> valueMap = new LinkedHashMap<>();
                String hex = col.hexCode;
                // drop the alpha byte and store the color as lower-case "#rrggbb"
                String substring = hex.substring(2);
                // For example, hexCode "80A1B2C3" yields "#a1b2c3".
                String result = "#" + substring.toLowerCase(Locale.ROOT);
                StringValue value = new StringValue(result);
                valueMap.put("value", value);
                adapter.answers.put(key, valueMap);
            }
        }

        // Any FALSE entry in fieldValid makes the form invalid; an empty map counts as valid.
        boolean isValid = !adapter.fieldValid.containsValue(Boolean.FALSE);
        adapter.validity.setValue(new BooleanEvent(isValid));
    }
}
