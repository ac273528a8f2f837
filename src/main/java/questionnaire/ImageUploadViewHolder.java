/*
 * A row holder for an image upload question that records the chosen image in the adapter's shared
 * answers and fieldValid maps. The constructor looks up its views and binds separate click
 * handlers on the row, its inner layout and the image. updateAnswer is the write path. It updates
 * the question's validity flag, shows or hides the image, and stores or removes the answer. It
 * then republishes whether the whole form is valid.
 */
package questionnaire;

import app.codec.ViewClickBinder;
import app.support.DispatchLambda;

import app.flow.BooleanEvent;
import formvalues.StringValue;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImageUploadViewHolder extends RecyclerView.ViewHolder {
   public final QuestionnaireAdapter state;
   public final TextView titleView;
   public final TextView subtitleView;
   public final ImageView imageView;
   public final TextView placeholderView;

   public ImageUploadViewHolder(QuestionnaireAdapter state, View view) {
      super(view);
      this.state = state;
      titleView = (TextView) view.findViewById(2131362471);
      subtitleView = (TextView) view.findViewById(2131362470);
      ConstraintLayout layout = (ConstraintLayout) view.findViewById(2131362488);
      imageView = (ImageView) view.findViewById(2131362338);
      placeholderView = (TextView) view.findViewById(2131362437);
      ViewClickBinder.bind(view, new ViewClickHandler(view, 6));
      ViewClickBinder.bind(layout, new ActionHandler(state, this));
      ViewClickBinder.bind(imageView, new DispatchLambda(this, 11));
   }

   /**
    * The question is found by the holder's current adapter position, so the holder must be bound
    * to a row. A null value means no image is set.
    */
   public final void updateAnswer(String value) {
      QuestionnaireAdapter adapter = this.state;
      List questions = adapter.questions;
      String noPlaceholder = null;
      QuestionnaireQuestion question;
      if (questions != null) {
         question = (QuestionnaireQuestion) questions.get(getBindingAdapterPosition());
      } else {
         question = null;
      }
      // Only required questions get a fieldValid entry, so clearing an optional image never blocks
      // the form.
      if (question != null ? Intrinsics.areEqual(question.getRequired(), Boolean.TRUE) : false) {
         adapter.fieldValid.put(question.getKey(), value != null);
      }
      ImageView image = this.imageView;
      if (value != null) {
         image.setVisibility(View.VISIBLE);
         List questionList = adapter.questions;
         if (questionList != null) {
            QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(getBindingAdapterPosition());
            if (current != null) {
               String key = current.getKey();
               if (key != null) {
                  Map map = new LinkedHashMap<>();
                  map.put("value", new StringValue(value));
                  adapter.answers.put(key, map);
               }
            }
         }
      } else {
         // INVISIBLE, unlike GONE, keeps the image's space in the layout.
         image.setVisibility(View.INVISIBLE);
         List questionList = adapter.questions;
         if (questionList != null) {
            QuestionnaireQuestion current = (QuestionnaireQuestion) questionList.get(getBindingAdapterPosition());
            if (current != null) {
               String key = current.getKey();
               if (key != null) {
                  // Removing the key, rather than storing null, keeps a cleared image out of the
                  // submitted answers.
                  Map removed = (Map) adapter.answers.remove(key);
               }
            }
         }
         // The text falls back to null when the question could not be found.
         String placeholder = question != null ? question.getPlaceholder() : noPlaceholder;
         placeholderView.setText(placeholder);
      }
      // The form counts as valid only when no entry in fieldValid is false. For example, {a=true,
      // b=false} posts false.
      adapter.validity.setValue(new BooleanEvent(!adapter.fieldValid.containsValue(Boolean.FALSE)));
   }
}
