/*
 * Serialises a ReportPayload into UTF-8 JSON by hand with a StringBuilder and offers it as a
 * StreamEncoder through ENCODER, with quote turning each string into a JSON string literal.
 */
package reportcodec;

import encoding.StreamEncoder;
import report.ReportPayload;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Encoders of upload reports.
 */
public final class ReportEncoders {
    /** Writes a ReportPayload as UTF-8 JSON. */
    public static final StreamEncoder ENCODER = ReportEncoders::encodeJson;

    private ReportEncoders() {
    }

    /**
     * A value that is not a ReportPayload fails the cast. For namespace "app", window 10 to 20 and
     * droppedEvents {"a": 3} it writes
     * {"app_namespace":"app","window":{"start_ms":10,"end_ms":20},"log_source_metrics":[{"log_source":"a","events_dropped_count":3}]},
     * and an empty map gives an empty array.
     */
    private static void encodeJson(OutputStream out, Object value) throws IOException {
        ReportPayload payload = (ReportPayload) value;
        StringBuilder sb = new StringBuilder();
        sb.append("{\"app_namespace\":").append(quote(payload.appNamespace));
        sb.append(",\"window\":{\"start_ms\":").append(payload.windowStartMs);
        sb.append(",\"end_ms\":").append(payload.windowEndMs).append('}');
        sb.append(",\"log_source_metrics\":[");
        boolean first = true;
        for (Map.Entry<String, Long> entry : payload.droppedEvents.entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            sb.append("{\"log_source\":").append(quote(entry.getKey()));
            sb.append(",\"events_dropped_count\":").append(entry.getValue()).append('}');
        }
        sb.append("]}");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String s) {
        if (s == null) {
            return "null";
        }
        // Backslashes are doubled before quotes are escaped, so the backslash put in front of each
        // quote is not doubled again.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
