// Stand-in for the native document-recognition engine's session (vendor SDK, served by no registry).
package docengine;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A running recognition session: the mode and document type masks it was spawned with. */
public class RecognitionSession {
    private final String mode;
    private final Set<String> documentTypes;
    private final String signature;

    public RecognitionSession(String mode, Set<String> documentTypes, String signature) {
        this.mode = mode;
        this.documentTypes = Collections.unmodifiableSet(new LinkedHashSet<>(documentTypes));
        this.signature = signature;
    }

    public String GetMode() {
        return mode;
    }

    public Set<String> GetDocumentTypes() {
        return documentTypes;
    }
}
