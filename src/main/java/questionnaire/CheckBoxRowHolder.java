/*
 * Row holder for title, description and hint text plus a CheckBox; all four fields stay null after
 * construction because only the row view is passed on.
 */
package questionnaire;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxRowHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView descriptionView;
    public CheckBox checkBox;
    public TextView hintView;

    public CheckBoxRowHolder(View itemView) {
        super(itemView);
    }
}
