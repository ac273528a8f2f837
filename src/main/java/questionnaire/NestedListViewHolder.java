/*
 * A row holder for a question that shows a nested list. It finds the title, subtitle and inner
 * RecyclerView, and binds a click handler on the whole row.
 */
package questionnaire;

import app.codec.ViewClickBinder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class NestedListViewHolder extends RecyclerView.ViewHolder {
   public final QuestionnaireAdapter state;
   public final TextView titleView;
   public final TextView subtitleView;
   public final RecyclerView nestedList;
   public final ArrayList itemList;

   public NestedListViewHolder(QuestionnaireAdapter state, View view) {
      super(view);
      this.state = state;
      titleView = (TextView) view.findViewById(2131362471);
      subtitleView = (TextView) view.findViewById(2131362470);
      nestedList = (RecyclerView) view.findViewById(2131362381);
      // Each holder starts with its own empty list instead of sharing one between rows.
      itemList = new ArrayList<>();
      ViewClickBinder.bind(view, new ViewClickHandler(view, 10));
   }
}
