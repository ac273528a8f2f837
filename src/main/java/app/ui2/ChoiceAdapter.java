/*
 * Shows each ChoiceItem as a row that can collapse: a title, the selected option's text as a
 * subtitle, and a rotated arrow. When the row is expanded, it also inflates one view per Option,
 * each with a radio button, a themed background and a comment field. The attached RecyclerView is
 * kept in a field from onAttachedToRecyclerView until onDetachedFromRecyclerView, and
 * onOptionSelected and scrollCommentIntoView use it to reach other rows or start a transition;
 * while it is null they do nothing with it. As a steps.StepAdapter, startStep goes to
 * onOptionSelected, applyResult goes to scrollCommentIntoView, and getOnStepsChanged hands out
 * onClearSelection.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.BlendModeCompat;
import app.bridge.LambdaDispatcher;
import androidx.core.graphics.BlendModeColorFilterCompat;
import kotlin.collections.MapsKt;
import app.dispatch.DispatchLambda;
import app.dispatch.SwitchLambda;
import app.dispatch2.ActionLambda;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.widget.TextViewCompat;
import app.theme.ThemeDrawables;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.attributes.MicroTalsanoSelectionType;
import com.talsano.surveys.entities.colors.MicroColorControlOpacity;
import com.talsano.surveys.entities.survey.theme.MicroColorScheme;
import com.talsano.surveys.widgets.MicroTalsanoCommentField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChoiceAdapter extends RecyclerView.Adapter implements steps.StepAdapter {
    /**
     * Positions in this list are the adapter positions. onOptionSelected maps an item back to its
     * position with indexOf, which uses ChoiceItem.equals (value equality over all fields), so of
     * two equal items the first one is found.
     */
    public final List<ChoiceItem> items;
    public final MicroColorScheme colorScheme;
    /**
     * Receives the row position as an Integer after a row is expanded by onOptionSelected; it is
     * skipped when null.
     */
    public Function1 onItemSelected;
    public Function1 onOptionChanged;
    /**
     * Returned as is by getOnStepsChanged, so that caller sees null until this is set.
     */
    public Function0 onClearSelection;
    public Function0 onReset;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView.
     */
    public RecyclerView recyclerView;
    // The multi- and single-choice row taps (SwitchLambda 2, 4): the item whose comment is open, and
    // the selection listener (a Function0 for multi-choice, a Function1 of the chosen item for single).
    public Object activeItem;
    public Object listener;

    public ChoiceAdapter(ArrayList<ChoiceItem> items, MicroColorScheme colorScheme) {
        this.items = items;
        this.colorScheme = colorScheme;
    }

    // Animates the layout change of the holder unless touch exploration is active.
    public static final void scrollCommentIntoView(final ChoiceAdapter choiceAdapter, final ChoiceViewHolder holder) {
        // Dereferences the adapter, so a null adapter fails here with a NullPointerException
        // before any view work.
        choiceAdapter.getClass();
        Context context = holder.itemView.getContext();
        AccessibilityManager accessibilityManager = null;
        // "accessibility" is the Context.ACCESSIBILITY_SERVICE name; a missing or unexpected
        // service leaves the manager null, which the next check treats as touch exploration being
        // off.
        Object systemService = context.getSystemService("accessibility");
        if (systemService instanceof AccessibilityManager) {
            accessibilityManager = (AccessibilityManager) systemService;
        }
        if (accessibilityManager == null ? true : !accessibilityManager.isTouchExplorationEnabled()) {
            RecyclerView recyclerView = choiceAdapter.recyclerView;
            if (recyclerView != null) {
                // ChangeBounds targets only the RecyclerView but is started on the holder's root
                // view, so the list's next size and position change is animated rather than the
                // row's own content.
                Transition transition = new ChangeBounds();
                transition.addTarget(recyclerView);
                TransitionManager.beginDelayedTransition((ViewGroup) holder.itemView.getRootView(), transition);
            }
        }
    }

    /**
     * Expands the given row and rebinds it so its options are inflated, reports its position, and
     * then focuses the next row's title. Other rows are not collapsed here. For example, an item
     * at index 2 gets expanded=true, notifyItemChanged(2) and onItemSelected(2), and then the
     * holder at position 3 gets focus. An item missing from the list gives indexOf -1, so the
     * callback receives -1 and the focus lookup uses position 0.
     */
    public final void onOptionSelected(ChoiceItem question) {
        Context context;
        RecyclerView.ViewHolder viewHolder;
        int indexOf = this.items.indexOf(question);
        // The flag is set before notifyItemChanged so that the rebind it schedules sees the row as
        // expanded.
        question.expanded = true;
        notifyItemChanged(indexOf);
        Function1 lambda1 = this.onItemSelected;
        if (lambda1 != null) {
            lambda1.invoke(Integer.valueOf(indexOf));
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            context = recyclerView.getContext();
        } else {
            context = null;
        }
        if (context != null) {
            Object systemService = context.getSystemService("accessibility");
            AccessibilityManager accessibilityManager = null;
            if (systemService instanceof AccessibilityManager) {
                accessibilityManager = (AccessibilityManager) systemService;
            }
            if (accessibilityManager == null ? true : !accessibilityManager.isTouchExplorationEnabled()) {
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 != null) {
                    // findViewHolderForAdapterPosition returns null when no holder is laid out at
                    // that position, for example past the last row, and then nothing is focused.
                    viewHolder = recyclerView2.findViewHolderForAdapterPosition(indexOf + 1);
                } else {
                    viewHolder = null;
                }
                // Only a ChoiceViewHolder has the question_title_container this code focuses; any
                // other holder type is dropped.
                if (viewHolder instanceof ChoiceViewHolder) {
                    viewHolder = (ChoiceViewHolder) viewHolder;
                } else {
                    viewHolder = null;
                }
                // Moves focus to the next question's header.
                if (viewHolder != null) {
                    viewHolder.itemView.findViewById(R.id.question_title_container).requestFocus();
                }
            }
        }
    }

    /** The rows as the steps that ActionLambda case 2 applies a column's result to. */
    @Override
    public final List<Object> getItems() {
        // The cast returns the same list object, so changes made through the returned list change
        // this adapter's rows.
        return (List) this.items;
    }

    @Override
    public final Function0 getOnStepsChanged() {
        return this.onClearSelection;
    }

    @Override
    public final void startStep(steps.StepAdapter.Item item) {
        // The item must be a ChoiceItem, or the cast throws ClassCastException.
        onOptionSelected((ChoiceItem) item);
    }

    @Override
    public final void applyResult(steps.StepAdapter.Source source) {
        // The source must be a ChoiceViewHolder, or the cast throws ClassCastException.
        scrollCommentIntoView(this, (ChoiceViewHolder) source);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Rebuilds every part of the row on each bind, because holders are recycled between items.
     * Collapsed rows end up with an empty options container, a hidden subtitle when nothing is
     * selected, and an arrow at 270 degrees.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder viewHolder = (ChoiceViewHolder) holder;
        final ChoiceItem item = (ChoiceItem) this.items.get(position);
        // The four callbacks are built fresh on each bind and capture this holder and item: the
        // row click runs switchLambda, each option click runs actionLambda, each comment field
        // gets a DispatchLambda over lambdaDispatcher, and comment focus runs switchLambda2.
        final SwitchLambda switchLambda = new SwitchLambda(this, viewHolder, item, 1);
        final ActionLambda actionLambda = new ActionLambda(this, viewHolder, item, 2);
        final LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(this, 8);
        final app.compose.SwitchLambda switchLambda2 = new app.compose.SwitchLambda(this, item, 2);
        // Lets code that only has the holder find the item it currently shows.
        viewHolder.item = item;
        viewHolder.titleView.setText(item.text);
        TextView textView = viewHolder.titleView;
        // Collapsed rows show one line with an end ellipsis; expanded rows show every line with no
        // ellipsis. The subtitle below follows the same rule.
        textView.setMaxLines(item.expanded ? Integer.MAX_VALUE : 1);
        textView.setEllipsize(item.expanded ? null : TextUtils.TruncateAt.END);
        textView.setTextColor(viewHolder.colorScheme.getAnswer());
        Option selectedOption = item.getSelectedOption();
        // Empty when no option is selected or when no option's id matches selectedOptionId; in
        // both cases the subtitle is also hidden (0 is VISIBLE, 8 is GONE).
        String str = selectedOption != null ? selectedOption.text : null;
        if (str == null) {
            str = "";
        }
        TextView textView2 = viewHolder.subtitleView;
        textView2.setText(str);
        textView2.setMaxLines(item.expanded ? Integer.MAX_VALUE : 1);
        textView2.setEllipsize(item.expanded ? null : TextUtils.TruncateAt.END);
        textView2.setVisibility(item.getSelectedOption() != null ? 0 : 8);
        ImageView imageView = viewHolder.checkIcon;
        float rotation;
        // The arrow points one way (90 degrees) when expanded and the other way (270 degrees) when
        // collapsed.
        if (item.expanded) {
            rotation = 90.0f;
        } else {
            rotation = 270.0f;
        }
        imageView.setRotation(rotation);
        final View view = viewHolder.rowView;
        // ClickDispatcher kind 0 simply invokes switchLambda.
        view.setOnClickListener(new ClickDispatcher(0, switchLambda));
        final ViewGroup viewGroup = viewHolder.optionsContainer;
        // Clears the previous item's option views and comment-field map before any are added, so a
        // recycled holder never keeps stale options.
        viewGroup.removeAllViews();
        viewHolder.selectedFields = MapsKt.emptyMap();
        if (item.expanded) {
            for (Option option : (List<Option>) item.options) {
                View inflate = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.choice_option_item, viewGroup, false);
                viewGroup.addView(inflate);
                Option selected = item.getSelectedOption();
                // getSelectedOption returns an element of this same list, so the match holds for
                // the option whose id equals selectedOptionId; with no selection it is null and no
                // option is marked.
                final boolean areEqual = Intrinsics.areEqual(selected, option);
                final ColumnBindingData columnBindingData = new ColumnBindingData(inflate, option, areEqual, item.hasComment, item.commentLabel, item.commentHint);
                final DispatchLambda dispatchLambda = new DispatchLambda(option, lambdaDispatcher, 3);
                RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.choice_option_check_icon);
                TextView textView3 = (TextView) inflate.findViewById(R.id.choice_option_title);
                MicroTalsanoCommentField microTalsanoCommentField = (MicroTalsanoCommentField) inflate.findViewById(R.id.choice_option_comment_field);
                // The map is rebuilt on each pass instead of changed in place: a singleton for the
                // first option, then a LinkedHashMap copy that keeps insertion order. Options A,
                // B, C give {A}, then {A, B}, then {A, B, C}, keyed by Option.equals.
                Map map = viewHolder.selectedFields;
                if (map.isEmpty()) {
                    map = Collections.singletonMap(option, microTalsanoCommentField);
                } else {
                    Map copy = new LinkedHashMap(map);
                    copy.put(option, microTalsanoCommentField);
                    map = copy;
                }
                viewHolder.selectedFields = map;
                inflate.setSelected(areEqual);
                // Reads "option: question title", with ". label" added only for the selected
                // option of a question that takes comments and has a non-blank label. For example,
                // "Yes", "Agree?" and label "Why?" give "Yes: Agree?. Why?".
                StringBuilder sb = new StringBuilder();
                sb.append(option.text);
                sb.append(": ");
                sb.append((Object) textView.getText());
                if (item.hasComment && areEqual && !StringsKt.isBlank(item.commentLabel)) {
                    sb.append(". ");
                    sb.append(item.commentLabel);
                }
                inflate.setContentDescription(sb.toString());
                // Clips the option view to its background's outline, so the selected or unselected
                // background shape also bounds what is drawn inside it.
                inflate.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                inflate.setClipToOutline(true);
                inflate.setBackground(ThemeDrawables.createBackground(viewHolder.itemView.getContext(), viewHolder.colorScheme, areEqual));
                inflate.setOnClickListener(new ColumnClickListener(actionLambda, columnBindingData, 0));
                // The colour is set after the text appearance, because a style that defines
                // textColor would otherwise replace it.
                TextViewCompat.setTextAppearance(textView3, areEqual ? R.style.MicroTalsano_Question_Medium : R.style.MicroTalsano_Question);
                textView3.setTextColor(viewHolder.colorScheme.getAnswer());
                textView3.setText(option.text);
                MicroTalsanoSelectionType microTalsanoSelectionType = MicroTalsanoSelectionType.Radio;
                MicroColorControlOpacity microColorControlOpacity = MicroColorControlOpacity.Pressed;
                int answer = viewHolder.colorScheme.getAnswer();
                // The pressed colour is built from the answer colour's red, green and blue
                // channels and the Pressed opacity value.
                int pressedColor = com.ixrevan.sentry.h_2.a(255, microColorControlOpacity.getOpacityValue(), Color.red(answer), Color.green(answer), Color.blue(answer));
                ColorStateList pressedList = ColorStateList.valueOf(pressedColor);
                GradientDrawable rippleMask = new GradientDrawable();
                // Shape 1 is GradientDrawable.OVAL; the oval serves as the ripple mask, and the
                // ripple has no content drawable of its own.
                rippleMask.setShape(1);
                rippleMask.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(pressedColor, BlendModeCompat.SRC_ATOP));
                radioButton.setBackground(new RippleDrawable(pressedList, null, rippleMask));
                Drawable drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), microTalsanoSelectionType.getDrawableRes());
                // If the selection drawable resource cannot be loaded, the button drawable is set
                // to null rather than left with the previous item's icon.
                if (drawable != null) {
                    drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(viewHolder.colorScheme.getAnswer(), BlendModeCompat.SRC_ATOP));
                } else {
                    drawable = null;
                }
                radioButton.setButtonDrawable(drawable);
                radioButton.setChecked(areEqual);
                // The comment field is visible only under the selected option, and only when the
                // question takes comments.
                microTalsanoCommentField.setVisibility(item.hasComment && areEqual ? 0 : 8);
                microTalsanoCommentField.a(viewHolder.colorScheme);
                microTalsanoCommentField.setLabel(item.commentLabel);
                microTalsanoCommentField.setInputHint(item.commentHint);
                microTalsanoCommentField.b(option.detail, dispatchLambda);
                microTalsanoCommentField.setOnInputFocus(switchLambda2);
            }
        }
        // Records, after binding, whether this row was bound expanded.
        view.setTag(R.id.item_selection, Boolean.valueOf(item.expanded));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored: every row uses the same layout and the adapter's single color
        // scheme.
        return new ChoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_question_item, parent, false), this.colorScheme);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
