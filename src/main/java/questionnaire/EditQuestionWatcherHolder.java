/*
 * Has the same fields as EditQuestionHolder: title, hint, EditText, error view and a
 * QuestionTextWatcher. All are null after construction because only the row view is passed on.
 */
package questionnaire;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditQuestionWatcherHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView hintView;
    public EditText editText;
    public TextView errorView;
    public QuestionTextWatcher watcher;

    public EditQuestionWatcherHolder(View itemView) {
        super(itemView);
    }
}
