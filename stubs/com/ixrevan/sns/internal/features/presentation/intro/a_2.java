package com.ixrevan.sns.internal.features.presentation.intro;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) screen click handler: only the members this tree's merged dispatchers call; the vendor's handling is not here. */
public class a_2 {
    /** Click handler for a view of the vendor's screen. */
    public static void a(a_2 owner, View view) {
    }
}
