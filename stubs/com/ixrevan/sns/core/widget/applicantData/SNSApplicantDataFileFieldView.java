package com.ixrevan.sns.core.widget.applicantData;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) applicant-data file field: only the members this tree's merged dispatchers call; the vendor's handling is not here. */
public class SNSApplicantDataFileFieldView {
    /** Click on the file field. */
    public static void e(SNSApplicantDataFileFieldView owner, View view) {
    }

    /** Click on an attached file. */
    public static void d(SNSApplicantDataFileFieldView owner, Attachment attachment, View view) {
    }

    /** One attached file. */
    public static class Attachment {
    }
}
