package com.ixrevan.sns.internal.features.presentation.videoident.presentation;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) video-ident screen: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class SNSVideoIdentFragment {
    /** Click on the video-ident screen's action. */
    public static void u0(SNSViewState.StateWithVideo state, SNSVideoIdentFragment fragment, View view) {
    }
}
