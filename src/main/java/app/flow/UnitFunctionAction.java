package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action that does nothing; DEFAULT is passed where an end action is optional. */
public final class UnitFunctionAction implements Function0<Unit> {
    public static final UnitFunctionAction DEFAULT = new UnitFunctionAction();

    private UnitFunctionAction() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
