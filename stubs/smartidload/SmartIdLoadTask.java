// Stand-in for the Smart Engines engine's bundle loader (a native engine that no registry serves).
package smartidload;

import java.io.File;

import smartid.SmartTask;

/** Loads the engine bundle at a path: without the native engine, the processor is active only while the bundle file is there. */
public class SmartIdLoadTask {
    private final SmartTask task;
    private final String path;

    public SmartIdLoadTask(SmartTask task, String path) {
        this.task = task;
        this.path = path;
    }

    public void execute() {
        task.processor.active = new File(path).isFile();
    }
}
