// Stand-in for the Smart Engines document-recognition engine's loader task (a native engine that no registry serves).
package smartid;

/** The engine's load task: the processor it configures and the activity it runs for. */
public class SmartTask {
    public SmartIdProcessor processor;
    public Object activity;
}
