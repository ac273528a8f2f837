/*
 * Reports a stream error to the view model by wrapping the Throwable as a
 * FaceTecError.GeneralError inside a one-shot BooleanEvent and setting it on failureNotifier.
 */
package app.liveness;

import kotlin.Unit;

import app.flow.BooleanEvent;

import com.gallaza.gallazaSdk.liveness.data.models.FaceTecError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ErrorLambda extends Lambda implements Function1 {
    public final LivenessViewModel viewModel;

    public ErrorLambda(LivenessViewModel livenessViewModel) {
        super(1);
        this.viewModel = livenessViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // setValue must run on the main thread; fetchAuthToken observes on
        // AndroidSchedulers.mainThread() before this is reached.
        this.viewModel.failureNotifier.setValue(new BooleanEvent(new FaceTecError.GeneralError(it)));
        return Unit.INSTANCE;
    }
}
