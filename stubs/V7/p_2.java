// Stand-in for the plugin engine's messenger: delivers a message sent on a channel to the
// handler set for it, and hands its reply back; a channel with no handler replies null. Messages
// that plugins send to the Dart side go to the handler a run playing the Dart side set for them.
package V7;

import app.channel.MessageHandler;
import app.tasks.ReplyCallback;

import java.util.HashMap;
import java.util.Map;

public final class p_2 {
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Map<String, MessageHandler> dartHandlers = new HashMap<>();
    /** The Dart callbacks the engine was asked to run, in order (it runs no Dart program). */
    public final java.util.List<io.flutter.plugins.imagepicker.i_2> executedCallbacks = new java.util.ArrayList<>();

    public void h(io.flutter.plugins.imagepicker.i_2 dartCallback) {
        executedCallbacks.add(dartCallback);
    }

    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, Object message, ReplyCallback callback) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            callback.reply(null);
        } else {
            handler.onMessage(message, callback);
        }
    }

    public void setDartMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }

    public void sendToDart(String channel, Object message, ReplyCallback callback) {
        MessageHandler handler = dartHandlers.get(channel);
        if (handler == null) {
            callback.reply(null);
        } else {
            handler.onMessage(message, callback);
        }
    }
}
