// Stand-in for the Smart Engines document-recognition engine's processor (a native engine that no registry serves).
package smartid;

/** The engine's processor: its API key, its load task and whether the engine is loaded. */
public class SmartIdProcessor {
    public String apiKey;
    public Object task = new SmartTask();
    public boolean active;
}
