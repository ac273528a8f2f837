package messaging;

/** The answer a plugin keeps for a call still in progress. */
public final class PendingReply {
    public final Object value;

    public PendingReply(Object value) {
        this.value = value;
    }
}
