// Stand-in for the plugin engine's task-queue options (io.flutter BinaryMessenger.TaskQueueOptions; not served by a registry).
package app.messaging;

/** Whether a background queue runs its messages one at a time. */
public class TaskQueueOptions {
    private boolean serial = true;

    public boolean getIsSerial() {
        return serial;
    }

    public TaskQueueOptions setIsSerial(boolean serial) {
        this.serial = serial;
        return this;
    }
}
