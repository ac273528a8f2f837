/*
 * Caches a choice row's title TextView, found once by resource id when the row is inflated.
 */
package questionnaire;

import android.view.View;
import android.widget.TextView;

public final class ChoiceItemHolder {

    public final TextView titleView;

    public ChoiceItemHolder(View view) {
        this.titleView = view.findViewById(2131362239);
    }
}
