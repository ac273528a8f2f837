package com.ixrevan.sns.internal.features.presentation.verification;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) verification step list: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class e_2 {
    /** Click on a verification step. */
    public static void a(e_2 adapter, SNSVerificationStepViewModel.e_2.c step, View view) {
    }
}
