/*
 * Holds one question row's views, looked up once from the row layout, and applies the styling that
 * does not change between binds: an accessibility delegate, a clipped unselected background, the
 * subtitle colour and the arrow tint. selectedFields and item are rewritten by
 * ChoiceAdapter.onBindViewHolder on each bind.
 */
package app.ui2;

import kotlin.collections.MapsKt;
import app.theme.ThemeDrawables;
import androidx.core.view.ViewCompat;
import app.viewutil.ItemAccessibilityDelegate;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;

import java.util.Map;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder implements steps.StepAdapter.Source {
    public final MicroColorScheme colorScheme;
    /**
     * Field initializers run after super(view) has set itemView and before the constructor body,
     * so these lookups can use itemView.
     */
    public final View rowView = this.itemView.findViewById(R.id.question_title_container);
    public final TextView titleView = (TextView) this.itemView.findViewById(R.id.question_title);
    public final TextView subtitleView = (TextView) this.itemView.findViewById(R.id.question_selected_option);
    public final ImageView checkIcon = (ImageView) this.itemView.findViewById(R.id.choice_question_check_icon);
    public final LinearLayout optionsContainer = (LinearLayout) this.itemView.findViewById(R.id.choice_question_options_container);
    /**
     * Maps each Option shown under an expanded row to its comment field; it is empty while the row
     * is collapsed.
     */
    public Map selectedFields = MapsKt.emptyMap();
    /**
     * Null until the holder is first bound.
     */
    public ChoiceItem item;

    public ChoiceViewHolder(View view, MicroColorScheme colorScheme) {
        super(view);
        this.colorScheme = colorScheme;
        ViewCompat.setAccessibilityDelegate(this.rowView, new ItemAccessibilityDelegate(1));
        this.rowView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        this.rowView.setClipToOutline(true);
        // The row header always uses the unselected background; only option views get the selected
        // variant.
        this.rowView.setBackground(ThemeDrawables.createBackground(this.itemView.getContext(), colorScheme, false));
        this.subtitleView.setTextColor(colorScheme.getButton());
        this.checkIcon.setImageTintList(ColorStateList.valueOf(colorScheme.getAnswer()));
    }
}
