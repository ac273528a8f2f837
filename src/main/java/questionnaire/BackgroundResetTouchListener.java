/*
 * Whenever a select question's spinner is touched, this resets the spinner's background to a fixed
 * drawable and lets the touch carry on to the spinner.
 */
package questionnaire;

import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public final class BackgroundResetTouchListener implements View.OnTouchListener {
   public final SelectQuestionHolder viewHolder;
   public final QuestionnaireAdapter state;

   public BackgroundResetTouchListener(SelectQuestionHolder viewHolder, QuestionnaireAdapter state) {
      this.viewHolder = viewHolder;
      this.state = state;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // This is the same drawable that QuestionTextWatcher applies to empty or valid input.
      Drawable drawable = ContextCompat.getDrawable(state.fragment, 2131231037);
      viewHolder.spinner.setBackground(drawable);
      // Returning false leaves the event unconsumed, so the spinner still receives and handles the
      // touch.
      return false;
   }
}
