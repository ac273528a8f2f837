/*
 * Holds one option view together with its Option, whether that option is the row's current
 * selection, and the question's comment settings. ChoiceAdapter builds one of these for each
 * option on each bind and hands it to that option's ColumnClickListener. As a steps Result,
 * getValue gives the option id boxed as a Long, the same type that ChoiceItem.setSelectedValue
 * casts to. equals, hashCode and toString are all value-based over every field.
 */
package app.ui2;

import android.view.View;

import androidx.camera.core.t_2;

import kotlin.jvm.internal.Intrinsics;

public final class ColumnBindingData implements steps.StepAdapter.Result {
    public final View columnView;
    public final Option columnItem;
    public final boolean isSelected;
    public final boolean isCommentAvailable;
    public final String commentLabel;
    public final String commentHint;

    public ColumnBindingData(View columnView, Option columnItem, boolean isSelected, boolean isCommentAvailable, String commentLabel, String commentHint) {
        this.columnView = columnView;
        this.columnItem = columnItem;
        this.isSelected = isSelected;
        this.isCommentAvailable = isCommentAvailable;
        this.commentLabel = commentLabel;
        this.commentHint = commentHint;
    }

    /** The chosen column's id, the value its row takes (ActionLambda case 2). */
    @Override
    public final Object getValue() {
        return Long.valueOf(this.columnItem.id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColumnBindingData)) {
            return false;
        }
        ColumnBindingData columnBindingData = (ColumnBindingData) other;
        if (!Intrinsics.areEqual(this.columnView, columnBindingData.columnView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.columnItem, columnBindingData.columnItem)) {
            return false;
        }
        if (this.isSelected != columnBindingData.isSelected) {
            return false;
        }
        if (this.isCommentAvailable != columnBindingData.isCommentAvailable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentLabel, columnBindingData.commentLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentHint, columnBindingData.commentHint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the view and option hashes, then the two flags as 1 or 0, then the label and
        // hint, scaling by 31 between steps.
        int hashCode = (this.columnItem.hashCode() + (this.columnView.hashCode() * 31)) * 31;
        int selectedHash = this.isSelected ? 1 : 0;
        int withSelected = (hashCode + selectedHash) * 31;
        int commentHash = this.isCommentAvailable ? 1 : 0;
        return this.commentHint.hashCode() + com.ixrevan.sentry.h_2.c((withSelected + commentHash) * 31, 31, this.commentLabel);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ColumnBindingData(columnView=");
        sb.append(this.columnView);
        sb.append(", columnItem=");
        sb.append(this.columnItem);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", isCommentAvailable=");
        sb.append(this.isCommentAvailable);
        sb.append(", commentLabel=");
        sb.append(this.commentLabel);
        sb.append(", commentHint=");
        // Produces text such as "ColumnBindingData(columnView=…, …, commentHint=hint)", ending
        // with the closing parenthesis.
        return t_2.u(sb, this.commentHint, ')');
    }
}
