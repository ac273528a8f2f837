// Stand-in for the plugin engine's message-channel reply interface.
package app.tasks;

public interface ReplyCallback {
    void reply(Object reply);
}
