/*
 * A row holder for an email question. The constructor only calls super, so the input, error and
 * watcher fields are set by other code.
 */
package questionnaire;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EmailViewHolder extends RecyclerView.ViewHolder {
   public TextView titleView;
   public TextView subtitleView;
   public EditText inputField;
   public TextView errorView;
   public QuestionTextWatcher watcher;

   public EmailViewHolder(View view) {
      super(view);
   }
}
