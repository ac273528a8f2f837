// Stand-in for the identity SDK's backend, its liveness endpoints (liveliness/*), behind BackendStandIn.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the liveness endpoints from what they are sent: the licence, a session token per auth
 * token, and the face scans. A face scan is accepted when it is a picture (JPEG or PNG, Base64) and
 * its audit trail holds the same picture; the session keeps what was enrolled, and authentication
 * matches a new scan against it.
 */
final class LivenessBackend {
    static final String LICENSE = "stand-in-liveness-license";

    private LivenessBackend() {
    }

    /** The answer to a liveness route, or null when the route is not one. */
    static Object answer(String route, BackendStandIn.Session session, Map<String, Object> body) {
        switch (route) {
            case "GET /liveliness/license/mobile":
                return single("license", LICENSE);
            case "POST /liveliness/session-token/v3":
                session.livenessSessionToken = UUID.randomUUID().toString();
                return session.livenessSessionToken;
            case "POST /liveliness/enrollment/v4": {
                boolean live = checked(session, body);
                if (live) {
                    session.enrolledFaceScan = (String) body.get("faceScan");
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("success", live);
                answer.put("wasProcessed", true);
                answer.put("canContinue", live);
                answer.put("canRetry", !live);
                if (!live) {
                    answer.put("errorIdentifier", "FACE_LIVENESSS_ERROR_IDENTIFIER");
                    answer.put("errorMessage", "No live face in the scan");
                }
                return answer;
            }
            case "POST /liveliness/authenticate/v3": {
                boolean live = checked(session, body);
                boolean match = live && body.get("faceScan").equals(session.enrolledFaceScan);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("success", live);
                answer.put("matchLevel", match);
                answer.put("attemptsLeft", match ? 3 : 2);
                answer.put("canRetry", !match);
                return answer;
            }
            case "POST /liveliness/verify-id/v3": {
                session.livenessUploads.add(body);
                Object idScan = body.get("idScan");
                boolean read = idScan instanceof String && isPicture((String) idScan);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("success", read);
                answer.put("wasProcessed", true);
                answer.put("canRetry", !read);
                return answer;
            }
            default:
                return null;
        }
    }

    /**
     * What a face authentication token is for: active liveness, enrolling the face while the session
     * holds none and authenticating against the enrolled one after that; the partner's environment and
     * detection types.
     */
    static Map<String, Object> tokenType(BackendStandIn.Session session, Map<String, Object> partnerInfo) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("method", session.faceAuthMethod);
        answer.put("type", session.enrolledFaceScan == null ? "ENROLLMENT" : "AUTHENTICATION");
        answer.put("environment", partnerInfo.get("environment"));
        answer.put("logSentry", false);
        answer.put("defaultViewsEnabled", true);
        answer.put("detectionTypes", partnerInfo.get("detectionTypes"));
        return answer;
    }

    /** Holds the scan and says whether it is a live face: a picture whose audit trail is the same picture. */
    private static boolean checked(BackendStandIn.Session session, Map<String, Object> body) {
        session.livenessUploads.add(body);
        if (session.livenessSessionToken == null || !session.livenessSessionToken.equals(body.get("sessionToken"))) {
            return false;
        }
        Object scan = body.get("faceScan");
        Object trail = body.get("auditTrail");
        return scan instanceof String && isPicture((String) scan)
                && trail instanceof List && !((List<?>) trail).isEmpty() && scan.equals(((List<?>) trail).get(0));
    }

    private static boolean isPicture(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(base64.getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            return false;
        }
        boolean jpeg = bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        boolean png = bytes.length > 8 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return jpeg || png;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
