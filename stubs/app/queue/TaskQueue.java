// Stand-in for the plugin engine's task queue handle (io.flutter BinaryMessenger.TaskQueue; not served by a registry).
package app.queue;

/** A queue that a channel's messages are handled on. */
public interface TaskQueue {
    void dispatch(Runnable task);
}
