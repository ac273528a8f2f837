/*
 * Kotlin two-argument function that dismisses a dialog, with two shared instances for kinds 0 and
 * 1; ExitDialogController uses DISMISS_PRIMARY as its positive-button fallback.
 */
package app.flow;

import android.content.DialogInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;


public final class DismissLambda extends Lambda implements Function2 {
    public static final DismissLambda DISMISS_PRIMARY;
    public static final DismissLambda DISMISS_SECONDARY;
    public final int kind;

    static {
        DismissLambda dismissLambda = new DismissLambda(2, 0);
        DISMISS_PRIMARY = dismissLambda;
        DismissLambda dismissLambda2 = new DismissLambda(2, 1);
        DISMISS_SECONDARY = dismissLambda2;
    }

    public DismissLambda(int arg, int kind) {
        // Arity 2 is passed to Lambda, matching invoke's two parameters.
        super(arg);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both kinds do the same: p1 must be a DialogInterface and p2 a Number, or the casts
        // throw; the int value is read and dropped.
        switch (kind) {
            case 0:
                DialogInterface dialog = (DialogInterface) p1;
                ((Number) p2).intValue();
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                DialogInterface otherDialog = (DialogInterface) p1;
                ((Number) p2).intValue();
                otherDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
