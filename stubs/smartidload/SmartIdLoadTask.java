// Stand-in for the Smart Engines engine's bundle loader (a native engine that no registry serves).
package smartidload;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import docengine.RecognitionEngine;
import smartid.SmartTask;

/** Loads the engine bundle at a path: the processor's engine is made from the bundle's bytes; without a readable bundle it stays inactive. */
public class SmartIdLoadTask {
    private final SmartTask task;
    private final String path;

    public SmartIdLoadTask(SmartTask task, String path) {
        this.task = task;
        this.path = path;
    }

    public void execute() {
        File bundle = new File(path);
        try {
            byte[] config = bundle.isFile() ? Files.readAllBytes(bundle.toPath()) : new byte[0];
            task.processor.engine = config.length == 0 ? null : new RecognitionEngine(config);
        } catch (IOException e) {
            task.processor.engine = null;
        }
        task.processor.active = task.processor.engine != null;
    }
}
