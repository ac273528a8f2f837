package com.ixrevan.sns.internal.features.presentation.questionnaire;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) screen click handler: only the members this tree's merged dispatchers call; the vendor's handling is not here. */
public class SNSQuestionnaireFragment {
    /** Click handler for a view of the vendor's screen. */
    public static void a(SNSQuestionnaireFragment owner, View view) {
    }
}
