// Stand-in for Firebase Crashlytics' MetaDataStore (firebase-crashlytics, not served): writes a session's entries.
package app.persist;

import java.util.List;

public class MetadataStore {
    public void writeEntries(String sessionId, List<?> entries) {
    }
}
