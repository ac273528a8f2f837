package com.ixrevan.sns.internal.features.presentation.error;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) error screen action: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class b {
    /** Click on the error screen's action. */
    public static void a(com.ixrevan.sns.internal.core.analytics.Control control, b action, View view) {
    }
}
