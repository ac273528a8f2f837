package app.liveness2;

import app.liveness.state.Failed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The liveness state for the host activity: when the liveness setup failed (Failed), the host's
 * event callback, if one is set, is told of the error.
 */
public final class AuthStateObserver extends Lambda implements Function1 {
    public final StateBinder binder;

    public AuthStateObserver(StateBinder binder) {
        super(1);
        this.binder = binder;
    }

    @Override
    public Object invoke(Object state) {
        if (state instanceof Failed && binder.host instanceof EventCallbackHost) {
            EventCallback callback = ((EventCallbackHost) binder.host).getEventCallback();
            if (callback != null) {
                callback.onError();
            }
        }
        return Unit.INSTANCE;
    }
}
