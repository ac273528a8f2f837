/*
 * Provides two shared one-argument Kotlin lambdas that the kind selects. Kind 0 takes a
 * GallazaError and returns Unit, and kind 1 reports whether a FlowStep's key equals "NFC". Both
 * instances declare arity 1.
 */
package app.flow;

import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError;
import model.FlowStep;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CheckFunction extends Lambda implements Function1 {
    /**
     * Kind 0 casts its argument and returns Unit without using the error.
     */
    public static final CheckFunction errorHandler = new CheckFunction(1, 0);
    public static final CheckFunction nfcCheck = new CheckFunction(1, 1);
    public final int kind;

    public CheckFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        // Any kind other than 0 runs the NFC check, not just kind 1.
        switch (this.kind) {
            case 0:
                // A non-GallazaError argument throws ClassCastException, while null passes the
                // cast.
                GallazaError error = (GallazaError) obj;
                return Unit.INSTANCE;
            default:
                // A value that is not a FlowStep throws ClassCastException.
                return Intrinsics.areEqual(((FlowStep) obj).getStepKey(), "NFC");
        }
    }
}
