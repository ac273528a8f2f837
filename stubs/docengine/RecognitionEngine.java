// Stand-in for the native document-recognition engine (vendor SDK, served by no registry).
package docengine;

/** The engine created from its configuration bundle; spawns recognition sessions. */
public class RecognitionEngine {
    private final byte[] config;

    public RecognitionEngine(byte[] config) {
        this.config = config;
    }

    /** Spawns a session with a copy of the settings' current state and the signature it is given (the stand-in checks no licence). */
    public RecognitionSession SpawnSession(SessionSettings settings, String signature) {
        return new RecognitionSession(settings.GetCurrentMode(), settings.GetEnabledDocumentTypes(), signature);
    }
}
