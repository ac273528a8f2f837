/*
 * A row holder for a single-choice question that turns the question's choices into radio buttons.
 * bindChoices is the bind step. It first records in the adapter's fieldValid map whether the
 * question is satisfied. It then clears any buttons left from a previous bind and builds one
 * styled RadioButton per choice, checking the one whose key matches the current selection. Each
 * button gets a click listener that carries the adapter, this holder and its choice.
 */
package questionnaire;

import app.codec.ViewClickBinder;
import app.ui.click.ActionClickListener;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.TypedValue;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionChoice;
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.List;
import java.util.Map;

public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
   /**
    * This is true while choiceGroup holds buttons from an earlier bind. It is cleared before
    * rebuilding and set again once the buttons are added.
    */
   public boolean optionsBound;
   public final QuestionnaireAdapter state;
   public final TextView titleView;
   public final TextView subtitleView;
   public final RadioGroup choiceGroup;

   public SingleChoiceViewHolder(QuestionnaireAdapter state, View view) {
      super(view);
      this.state = state;
      titleView = (TextView) view.findViewById(2131362471);
      subtitleView = (TextView) view.findViewById(2131362470);
      choiceGroup = (RadioGroup) view.findViewById(2131362371);
      ViewClickBinder.bind(view, new ViewClickHandler(view, 9));
   }

   /**
    * position indexes adapter.questions directly, so it must be a valid index for that list.
    * selected is the chosen choice, or null when there is none.
    */
   public final void bindChoices(int position, QuestionChoice selected) {
      QuestionnaireAdapter adapter = this.state;
      Map validity = adapter.fieldValid;
      List questions = adapter.questions;
      QuestionnaireQuestion question;
      String key;
      if (questions != null && (question = (QuestionnaireQuestion) questions.get(position)) != null) {
         key = question.getKey();
      } else {
         key = null;
      }
      List questionList = adapter.questions;
      boolean fallback = false;
      QuestionnaireQuestion current;
      boolean required;
      if (questionList != null && (current = (QuestionnaireQuestion) questionList.get(position)) != null) {
         required = Intrinsics.areEqual(current.getRequired(), Boolean.TRUE);
      } else {
         required = false;
      }
      // This parses as (!required || selected != null) ? true : false. Optional questions are
      // always valid and required ones need a selection; for example, a required question with a
      // null selection stores false.
      validity.put(key, !required || selected != null ? true : fallback);
      List choiceSource = adapter.questions;
      QuestionnaireQuestion choiceQuestion;
      List<QuestionChoice> choices;
      if (choiceSource != null && (choiceQuestion = (QuestionnaireQuestion) choiceSource.get(position)) != null) {
         choices = choiceQuestion.getChoices();
      } else {
         choices = null;
      }
      // radio buttons are rebuilt on each bind, so a recycled holder shows only this question's choices
      if (optionsBound) {
         choiceGroup.clearCheck();
         choiceGroup.removeAllViews();
         optionsBound = false;
      }
      // After the reset above, the flag is always false here, so only a null choices list skips
      // building. In that case the group stays empty and optionsBound stays false.
      if (choices != null && !optionsBound) {
         for (QuestionChoice option : choices) {
            Context context = adapter.fragment;
            RadioButton button = new RadioButton(context);
            button.setTextColor(ContextCompat.getColor(context, 2131100089));
            int[] colors = new int[2];
            // A negated attribute matches the opposite state, so colors[0] tints disabled buttons
            // and colors[1] tints enabled ones.
            int[][] states = {{-android.R.attr.state_enabled}, {android.R.attr.state_enabled}};
            colors[0] = ContextCompat.getColor(context, 2131100088);
            colors[1] = ContextCompat.getColor(context, 2131100090);
            button.setButtonTintList(new ColorStateList(states, colors));
            // RadioGroup tracks the checked button by view id, so each generated button needs its
            // own unique id.
            button.setId(View.generateViewId());
            button.setText(option.getTitle());
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/hkgrotesk_regular.ttf");
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            button.setTypeface(typeface);
            // Intrinsics.areEqual accepts nulls, so a null selection is compared as null against
            // each option key.
            button.setChecked(Intrinsics.areEqual(selected != null ? selected.getKey() : null, option.getKey()));
            button.setOnClickListener(new ActionClickListener(adapter, this, option, 4));
            choiceGroup.addView(button);
         }
         optionsBound = true;
      }
   }
}
