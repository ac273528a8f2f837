/*
 * A shared zero-argument function that, on each invocation, creates a new single-thread scheduled
 * executor whose threads come from a ComponentFactory given "BrimeLioReplayThread".
 */
package app.dispatch;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.threading.ComponentFactory;

import java.util.concurrent.Executors;

public final class ReplayExecutorFactory extends Lambda implements Function0 {
    /**
     * Arity 0, as Function0 requires; every call to invoke on it still returns a fresh executor.
     */
    public static final ReplayExecutorFactory INSTANCE = new ReplayExecutorFactory(0);

    public ReplayExecutorFactory(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Executors.newSingleThreadScheduledExecutor(new ComponentFactory("BrimeLioReplayThread"));
    }
}
