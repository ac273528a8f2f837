// Stand-in for the native document-recognition engine (vendor SDK, served by no registry).
package docengine;

/** The engine created from its configuration bundle; spawns recognition sessions. */
public class RecognitionEngine {
    private final byte[] config;

    public RecognitionEngine(byte[] config) {
        this.config = config;
    }

    /** Spawns a session with a copy of the settings' current state, authorised by signature. */
    public RecognitionSession SpawnSession(SessionSettings settings, String signature) {
        if (signature == null || signature.isEmpty()) {
            throw new IllegalArgumentException("Session signature is empty");
        }
        return new RecognitionSession(settings.GetCurrentMode(), settings.GetEnabledDocumentTypes(), signature);
    }
}
