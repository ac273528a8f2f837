package com.ixrevan.sns.internal.features.presentation.support;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) support item: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class a_2 {
    /** Click on a support item. */
    public static void a(com.ixrevan.sns.internal.features.presentation.support.b.a_2 screen, a_2 item, View view) {
    }
}
