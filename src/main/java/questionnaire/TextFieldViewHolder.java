/*
 * A row holder for the comma-separated list question. The constructor only calls super, so its
 * fields are left for other code to assign.
 */
package questionnaire;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextFieldViewHolder extends RecyclerView.ViewHolder {
   public TextView titleView;
   public TextView subtitleView;
   public EditText inputField;
   public QuestionTextWatcher watcher;

   public TextFieldViewHolder(View view) {
      super(view);
   }
}
