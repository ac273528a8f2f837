package com.ixrevan.sns.core.widget.applicantData;

import android.widget.CompoundButton;

import ui.validation.AgreementCheckView;

/**
 * Checked-state change of a form check box (kind 2: the agreement check): the form field is
 * validated again, so its error shows or clears as the box is ticked.
 */
public final class b implements CompoundButton.OnCheckedChangeListener {
    public final Object holder;
    public final int kind;

    public b(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((AgreementCheckView) this.holder).validate();
    }
}
