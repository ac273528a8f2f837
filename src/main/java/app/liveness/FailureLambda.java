/*
 * Turns a failed session-token request in launchSession into a FaceTecError.GeneralError event on
 * failureNotifier, just as ErrorLambda does for fetchAuthToken.
 */
package app.liveness;

import kotlin.Unit;

import app.flow.BooleanEvent;

import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FailureLambda extends Lambda implements Function1 {
    public final LivenessViewModel viewModel;

    public FailureLambda(LivenessViewModel livenessViewModel) {
        super(1);
        this.viewModel = livenessViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // setValue needs the main thread, which launchSession's
        // observeOn(AndroidSchedulers.mainThread()) provides.
        this.viewModel.failureNotifier.setValue(new BooleanEvent(new FaceTecError.GeneralError(it)));
        return Unit.INSTANCE;
    }
}
