/*
 * Binds a row with a title, description and EditText found by resource id, and wires its behavior
 * at construction. It builds a QuestionTextWatcher and a FocusValidationListener, both from this
 * holder, the adapter and the value 4, and sets a whole-row click action.
 */
package questionnaire;

import app.codec.ViewClickBinder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusEditHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final EditText editText;
    public final QuestionTextWatcher watcher;

    public FocusEditHolder(QuestionnaireAdapter adapter, View itemView) {
        super(itemView);

        this.titleView = itemView.findViewById(2131362471);
        this.descriptionView = itemView.findViewById(2131362470);
        this.editText = itemView.findViewById(2131362269);
        this.watcher = new QuestionTextWatcher(adapter, this, 4);


        // The row click goes to ViewClickHandler with index 13, which reports itemView.
        ViewClickBinder.setOnClickAction(itemView, new ViewClickHandler(itemView, 13));
        editText.setOnFocusChangeListener(new FocusValidationListener(this, adapter, 4));
    }
}
