package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The continue-flow subscriber's callbacks: kind 0 gets each continue signal, kind 1 the error.
 * A FALSE signal does not continue.
 */
public final class ContinueFlowLambda implements Function1<Object, Unit> {
    public final ContinueFlowController controller;
    public final int kind;

    public ContinueFlowLambda(ContinueFlowController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (!Boolean.FALSE.equals(value)) {
                controller.continueFlow();
            }
        } else {
            controller.onError((Throwable) value);
        }
        return Unit.INSTANCE;
    }
}
