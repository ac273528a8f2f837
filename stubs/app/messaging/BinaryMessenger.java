// Stand-in for the plugin engine's binary messenger (io.flutter.plugin.common.BinaryMessenger; not served by a registry).
package app.messaging;

import app.queue.TaskQueue;

import java.nio.ByteBuffer;

/** Sends binary messages on named channels and registers the handlers of incoming ones. */
public interface BinaryMessenger {
    TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options);

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue);
}
