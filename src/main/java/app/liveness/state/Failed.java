package app.liveness.state;

/** The liveness session could not be set up or ran out of attempts; result may be null. */
public final class Failed {
    public final Object result;

    public Failed(Object result) {
        this.result = result;
    }
}
