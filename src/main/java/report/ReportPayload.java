package report;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Client metrics sent with an upload: the app namespace, the time window covered and the number of events dropped
 * per log source in that window.
 */
public final class ReportPayload {
    public final String appNamespace;
    public final long windowStartMs;
    public final long windowEndMs;
    public final Map<String, Long> droppedEvents = new LinkedHashMap<>();

    public ReportPayload(String appNamespace, long windowStartMs, long windowEndMs) {
        this.appNamespace = appNamespace;
        this.windowStartMs = windowStartMs;
        this.windowEndMs = windowEndMs;
    }
}
