// Stand-in for the identity SDK backend's reading of the uploaded document photos (document/get-v2), part of BackendStandIn.
package backend;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The text the server read from a session's uploads: one entry per step, from the photo stored for
 * it. A new upload is read after the session's readingPolls requests have found it unread (0: at
 * once); until then the step keeps its earlier read.
 */
final class DocumentReads {
    private DocumentReads() {
    }

    static Map<String, Object> read(BackendStandIn.Session session) {
        session.documentPolls.incrementAndGet();
        synchronized (session.documentReads) {
            for (DocumentUploads.Upload upload : session.uploads.values()) {
                String read = upload.toString();
                if (!read.equals(session.documentReads.get(upload.step))
                        && session.readWaits.merge(upload.step, 1, Integer::sum) > session.readingPolls) {
                    session.documentReads.put(upload.step, read);
                    session.readWaits.remove(upload.step);
                }
            }
            return Collections.singletonMap("text", String.join("; ", new TreeMap<>(session.documentReads).values()));
        }
    }
}
