// Stand-in for the Smart Engines document-recognition engine's processor (a native engine that no registry serves).
package smartid;

/** The engine's processor: its API key, its load task, the engine loaded from the bundle and whether it is loaded. */
public class SmartIdProcessor {
    public String apiKey;
    public Object task = new SmartTask();
    public docengine.RecognitionEngine engine;
    public boolean active;
}
