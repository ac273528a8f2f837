package com.ixrevan.sns.core.widget;

import android.view.View;
import java.util.Calendar;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) date-time input widget: only the members this tree's merged dispatchers call; the vendor's handling is not here. */
public class SNSDateTimeInputLayout {
    /** Click on the date-time field. */
    public static void t(SNSDateTimeInputLayout owner, View view) {
    }

    /** Focus change of the date-time field. */
    public static void r(SNSDateTimeInputLayout owner, View view, boolean hasFocus) {
    }

    /** Time-picker confirm for the picked date. */
    public static void q(Calendar calendar, com.google.android.material.timepicker.i_2 picker, SNSDateTimeInputLayout owner, View view) {
    }
}
