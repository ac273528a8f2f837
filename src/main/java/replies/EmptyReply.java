package replies;

/** The reply to a message that expects no answer: it only records that the message was taken. */
public final class EmptyReply {
    private boolean replied;

    public synchronized void reply() {
        replied = true;
    }

    public synchronized boolean replied() {
        return replied;
    }
}
