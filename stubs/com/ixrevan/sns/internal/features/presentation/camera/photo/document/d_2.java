package com.ixrevan.sns.internal.features.presentation.camera.photo.document;

import android.view.View;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) screen click handler: only the members this tree's merged dispatchers call; the vendor's handling is not here. */
public class d_2 {
    /** Click handler for a view of the vendor's screen. */
    public static void a(d_2 owner, View view) {
    }

    /** An event of the vendor's screen for this handler. */
    public static void a(d_2 owner, com.ixrevan.sns.core.presentation.base.c.a_2 event) {
    }
}
