package app.dispatch3;

/**
 * A notification permission request's pending answer: the map the answer is put into (payload) and
 * the reply it is then handed to (reply).
 */
public final class TaskCompleter {
    public final Object payload;
    public final Object reply;

    public TaskCompleter(Object payload, Object reply) {
        this.payload = payload;
        this.reply = reply;
    }
}
