package app.gallaza.camerasession;

import Td.A_2;

import app.gallaza.session.ErrorResponse;

import app.lambda.k_2;

import he.o_2;

/**
 * Kind 0 stores the session error response. Any other kind starts observing the upload result, but
 * only when given true.
 */
public final class SetResultLambda extends o_2 implements k_2 {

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
                // A null value would throw when unboxed.
                boolean isSuccess = (Boolean) value;

                if (isSuccess) cst.observeUploadResult();
                break;
            }
        }

        return A_2.a;
    }
}
