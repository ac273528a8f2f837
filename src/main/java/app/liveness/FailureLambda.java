package app.liveness;

import Td.A_2;

import app.event.BooleanEvent;

import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError;

import app.lambda.k_2;

import he.o_2;

/**
 * Error callback for the token request in launchSession. Reports the same wrapped general error on
 * failureNotifier as ErrorLambda.
 */
public final class FailureLambda extends o_2 implements k_2 {
    public final LivenessViewModel viewModel;

    public FailureLambda(LivenessViewModel livenessViewModel) {
        super(1);
        this.viewModel = livenessViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        this.viewModel.failureNotifier.l(new BooleanEvent(new FaceTecError.GeneralError(it)));
        return A_2.a;
    }
}
