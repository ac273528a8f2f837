package com.ixrevan.sns.core.widget;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) date input widget: only the members this tree's merged dispatchers call; the vendor's handling is not here. */
public class SNSDateInputLayout {
    /** Click on the date field. */
    public static void r(SNSDateInputLayout owner, View view) {
    }

    /** Focus change of the date field. */
    public static void s(SNSDateInputLayout owner, View view, boolean hasFocus) {
    }
}
