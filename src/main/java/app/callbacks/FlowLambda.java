package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import liveness.session.LivenessController;

/**
 * One-argument callback built as (target, kind). Kind 14 passes the view model's navigation
 * events to a LivenessController (BaseActivity.observeResults).
 */
public final class FlowLambda extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public FlowLambda(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 14:
                ((LivenessController) target).onNavigation(value);
                break;
            default:
                throw new IllegalStateException("FlowLambda: no kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
