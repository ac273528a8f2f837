package com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) picker dialog: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class SNSPickerDialog {
    /** Click on a picker item. */
    public static void t0(SNSPickerDialog dialog, Item item, View view) {
    }

    /** One item of the picker. */
    public static class Item {
    }
}
