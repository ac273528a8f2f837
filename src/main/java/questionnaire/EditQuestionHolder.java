/*
 * Row holder with title, hint, EditText and error views plus a QuestionTextWatcher; all stay null
 * after construction because only the row view is passed on.
 */
package questionnaire;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditQuestionHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView hintView;
    public EditText editText;
    public TextView errorView;
    public QuestionTextWatcher watcher;

    public EditQuestionHolder(View itemView) {
        super(itemView);
    }
}
