package app.liveness2;

import app.liveness.state.Failed;
import app.liveness.state.Loading;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The liveness state on the face-authentication screen: Loading shows its progress, Failed passes
 * the state on as its error and tells the activity's event callback.
 */
public final class AuthStateObserver extends Lambda implements Function1 {
    public final StateBinder binder;

    public AuthStateObserver(StateBinder binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public Object invoke(Object state) {
        if (state instanceof Loading) {
            binder.faceAuthViewModel.getProgressEvent().setValue(Boolean.TRUE);
        } else if (state instanceof Failed) {
            binder.faceAuthViewModel.getProgressEvent().setValue(Boolean.FALSE);
            binder.faceAuthViewModel.getErrorEvent().setValue(state);
            EventCallback callback = binder.host.eventCallback;
            if (callback != null) {
                callback.onError();
            }
        }
        return Unit.INSTANCE;
    }
}
