// Stand-in for the plugin engine's message-channel handler interface.
package app.channel;

import app.tasks.ReplyCallback;

public interface MessageHandler {
    void onMessage(Object message, ReplyCallback replyCallback);
}
