/*
 * A plain row holder for a text question with a clear icon. The constructor only calls super, so
 * every view field stays null, and initialized stays false, until other code assigns them.
 */
package questionnaire;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ClearableTextViewHolder extends RecyclerView.ViewHolder {
   public boolean initialized;
   public TextView titleView;
   public TextView subtitleView;
   public EditText inputField;
   public ImageView clearIcon;
   public QuestionTextWatcher watcher;

   public ClearableTextViewHolder(View view) {
      super(view);
   }
}
