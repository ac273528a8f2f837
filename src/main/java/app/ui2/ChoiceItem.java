/*
 * A question row that holds fixed content (id, text, options, comment label and hint) plus two
 * mutable fields: the selected option id and whether the row is expanded. It is written to a
 * Parcel in a fixed field order, which ChoiceItemCreator reads back in the same order. equals and
 * hashCode cover every field, including the mutable ones, so changing the selection or the
 * expanded state changes both. That matters for ChoiceAdapter's indexOf lookup and for any hashed
 * collection holding an item.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChoiceItem implements Parcelable, steps.StepAdapter.Item {
    public static final ChoiceItemCreator CREATOR = new ChoiceItemCreator();
    public final long id;
    public final String text;
    /**
     * Holds Option elements; the adapter and getSelectedOption cast each element to Option.
     */
    public final List options;
    public final boolean hasComment;
    public final String commentLabel;
    public final String commentHint;
    /**
     * Null means no option is selected.
     */
    public Long selectedOptionId;
    public boolean expanded;

    public ChoiceItem(long id, String text, ArrayList options, boolean hasComment, String commentLabel, String commentHint, Long selectedOptionId, boolean expanded) {
        this.id = id;
        this.text = text;
        this.options = options;
        this.hasComment = hasComment;
        this.commentLabel = commentLabel;
        this.commentHint = commentHint;
        this.selectedOptionId = selectedOptionId;
        this.expanded = expanded;
    }

    /**
     * Returns the first option whose id equals selectedOptionId, or null when nothing is selected
     * or no id matches. For example, a selected id of 7 over option ids 3, 7, 9 returns the second
     * option.
     */
    public final Option getSelectedOption() {
        Iterator it = this.options.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            long optionId = ((Option) obj).id;
            Long selected = this.selectedOptionId;
            if (selected != null && optionId == selected.longValue()) {
                return (Option) obj;
            }
        }
        return null;
    }

    // As a step of the adapter (ActionLambda case 2): the chosen value is the selected option's id, a row
    // whose options take a comment stays open for it, and the active row is the expanded one.
    @Override
    public final Object getSelectedValue() {
        return this.selectedOptionId;
    }

    @Override
    public final void setSelectedValue(Object value) {
        // Accepts null, which clears the selection; any value that is not a Long throws
        // ClassCastException.
        this.selectedOptionId = (Long) value;
    }

    @Override
    public final boolean isEditing() {
        return this.hasComment;
    }

    @Override
    public final boolean isActive() {
        return this.expanded;
    }

    @Override
    public final void setActive(boolean active) {
        this.expanded = active;
    }

    @Override
    public final Object currentValue() {
        return this.selectedOptionId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Class cls = null;
        if (other != null) {
            cls = other.getClass();
        }
        // Requires exactly this class, so an object of any other class is never equal.
        if (!Intrinsics.areEqual(ChoiceItem.class, cls)) {
            return false;
        }
        ChoiceItem choiceItem = (ChoiceItem) other;
        if (this.id != choiceItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, choiceItem.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.options, choiceItem.options)) {
            return false;
        }
        if (this.hasComment != choiceItem.hasComment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentLabel, choiceItem.commentLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentHint, choiceItem.commentHint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedOptionId, choiceItem.selectedOptionId)) {
            return false;
        }
        if (this.expanded != choiceItem.expanded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, text, options, hasComment, commentLabel and commentHint in the order equals
        // checks them, scaling by 31 at each step; then it adds the selected id (0 when null) and
        // the expanded flag.
        int hash = com.ixrevan.sentry.h_2.c(com.ixrevan.sentry.h_2.c(com.ixrevan.sentry.h_2.d(androidx.compose.runtime.snapshots.a_2.c(com.ixrevan.sentry.h_2.c(Long.hashCode(this.id) * 31, 31, this.text), 31, this.options), 31, this.hasComment), 31, this.commentLabel), 31, this.commentHint);
        Long selected = this.selectedOptionId;
        int hashCode = (hash + (selected != null ? selected.hashCode() : 0)) * 31;
        boolean expanded = this.expanded;
        return Boolean.hashCode(expanded) + hashCode;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.text);
        // The field order here is a contract with ChoiceItemCreator.createFromParcel; reordering
        // either side would corrupt reading.
        out.writeList(this.options);
        out.writeByte(this.hasComment ? (byte) 1 : 0);
        out.writeString(this.commentLabel);
        out.writeString(this.commentHint);
        // writeValue, unlike writeLong, can record a null selection.
        out.writeValue(this.selectedOptionId);
        out.writeByte(this.expanded ? (byte) 1 : 0);
    }
}
