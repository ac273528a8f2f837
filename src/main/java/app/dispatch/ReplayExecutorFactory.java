package app.dispatch;

import app.jvm.LambdaBase;
import app.lambda.Lambda0;
import app.threading.ComponentFactory;

import java.util.concurrent.Executors;

public final class ReplayExecutorFactory extends LambdaBase implements Lambda0 {
    public static final ReplayExecutorFactory INSTANCE = new ReplayExecutorFactory(0);

    public ReplayExecutorFactory(int arity) {
        super(arity);
    }

    @Override // app.lambda.Lambda0
    public final Object invoke() {
        // Every call creates a new executor. Its single thread runs submitted replay tasks one at
        // a time.
        return Executors.newSingleThreadScheduledExecutor(new ComponentFactory("BrimeLioReplayThread"));
    }
}
