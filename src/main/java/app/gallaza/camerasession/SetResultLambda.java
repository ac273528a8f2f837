/*
 * Kotlin one-argument callback bound to a BaseCameraSessionFragment. Kind 0 stores the received
 * ErrorResponse as the fragment's sessionInfo. Any other kind unboxes a Boolean and starts
 * observing the upload result only when it is true.
 */
package app.gallaza.camerasession;

import kotlin.Unit;

import session.ErrorResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SetResultLambda extends Lambda implements Function1 {

    public final int kind;
    public final BaseCameraSessionFragment cst;

    public SetResultLambda(BaseCameraSessionFragment cst, int kind) {
        super(1);
        this.kind = kind;
        this.cst = cst;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ErrorResponse errorResponse = (ErrorResponse) value;
                cst.sessionInfo = errorResponse;
                break;
            }
            default: {
                // Unboxing throws NullPointerException if a null value is delivered.
                boolean isSuccess = (Boolean) value;

                if (isSuccess) cst.observeUploadResult();
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
