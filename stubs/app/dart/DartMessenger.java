// Stand-in for the plugin engine's Dart messenger (io.flutter.embedding.engine.dart.DartMessenger; not served by a registry).
package app.dart;

import app.messaging.BinaryMessageHandler;
import app.messaging.BinaryReply;
import app.messaging.TaskQueueOptions;
import app.queue.TaskQueue;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes messages by channel name to the registered handlers, on the handler's task queue when it
 * has one; a message for a channel with no handler is answered with null.
 */
public class DartMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final Map<String, TaskQueue> queues = new ConcurrentHashMap<>();

    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply reply = callback != null ? callback : r -> { };
        if (handler == null) {
            reply.reply(null);
            return;
        }
        TaskQueue queue = queues.get(channel);
        if (queue == null) {
            handler.onMessage(message, reply);
        } else {
            queue.dispatch(() -> handler.onMessage(message, reply));
        }
    }

    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
            queues.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        if (taskQueue == null) {
            queues.remove(channel);
        } else {
            queues.put(channel, taskQueue);
        }
    }

    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        ExecutorService executor = options.getIsSerial() ? Executors.newSingleThreadExecutor() : Executors.newCachedThreadPool();
        return executor::execute;
    }
}
