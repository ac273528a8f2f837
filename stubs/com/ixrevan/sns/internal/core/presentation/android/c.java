/* Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) dialog click helper: only the member this tree's DialogClickListener calls. */
package com.ixrevan.sns.internal.core.presentation.android;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class c {
    private c() {
    }

    /** A button of the vendor's dialog: the dialog closes and the action runs, unless the activity is finishing. */
    public static void a(Function0 action, Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (action != null) {
            action.invoke();
        }
    }
}
