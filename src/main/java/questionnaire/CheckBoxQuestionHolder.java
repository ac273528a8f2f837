/*
 * Row holder for a title and a CheckBox; the constructor only passes the row view on, so both
 * fields stay null until assigned elsewhere.
 */
package questionnaire;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxQuestionHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public CheckBox checkBox;

    public CheckBoxQuestionHolder(View itemView) {
        super(itemView);
    }
}
