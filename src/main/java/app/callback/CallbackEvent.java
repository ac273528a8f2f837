package app.callback;

/** A player listener call, selected by kind (21: first frame rendered). */
public final class CallbackEvent {
    public final int kind;

    public CallbackEvent(int kind) {
        this.kind = kind;
    }
}
