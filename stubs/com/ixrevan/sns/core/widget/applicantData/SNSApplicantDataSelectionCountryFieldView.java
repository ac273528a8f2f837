// Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) country field widget.
package com.ixrevan.sns.core.widget.applicantData;

import android.content.Context;

/** Only the member this tree's merged dispatchers call; the vendor's picker is not here. */
public class SNSApplicantDataSelectionCountryFieldView {
    /** Opens the country picker of view in context. */
    public static void g(SNSApplicantDataSelectionCountryFieldView view, Context context) {
    }
}
