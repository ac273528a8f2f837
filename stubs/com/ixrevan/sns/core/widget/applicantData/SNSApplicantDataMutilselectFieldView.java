package com.ixrevan.sns.core.widget.applicantData;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) applicant-data multi-select field: only the click bridges that this tree's ClickDispatcher calls; each runs the click's action. */
public class SNSApplicantDataMutilselectFieldView {
    /** Click on the field. */
    public static void f(View view, Function0<?> action) {
        action.invoke();
    }

    /** Click on one of its options. */
    public static void d(View view, Function0<?> action) {
        action.invoke();
    }
}
