package com.ixrevan.sns.core.presentation.base.adapter.holders;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) list row holder: only what this tree's merged dispatchers name; the vendor's handling is not here. */
public class a_2 {
    /** Click on a list row. */
    public static void a(a_2 holder, com.ixrevan.sns.internal.core.presentation.base.adapter.a_2 item, View view) {
    }
}
