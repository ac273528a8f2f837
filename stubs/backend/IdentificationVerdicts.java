// Stand-in for the identity SDK's backend: the identification's processing and result answers (part of BackendStandIn).
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The answers of identification/start-process and identification/get/result, computed from what a
 * session holds: whether processing was started, the verdict the run set on the session
 * (APPROVED, DENIED, SUSPECTED, REVIEWING, ...), the steps a DENIED verdict asks to take again
 * (only those of the chosen document; the answer's retakeSteps flag a step false when it is to be
 * taken again, true when it passed), whether a person reviews it and their verdict, and the attempts left.
 * Processing starts with start-process or, as the server starts it on its own, once every step
 * handed out for the session's document has arrived (a photo step's upload; the face step's upload
 * or enrolled liveness scan; the chip's data groups or its reported failure).
 * Until a verdict is set, a started identification is PROCESSING; before that it is
 * NOT_STARTED and UNVERIFIED.
 */
final class IdentificationVerdicts {
    private IdentificationVerdicts() {
    }

    /** start-process: processing begins; results are waited for unless the session skips that. */
    static Map<String, Object> startProcess(BackendStandIn.Session session) {
        session.processingStarted = true;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("skipWaitingForResults", false);
        return answer;
    }

    /** get/result: the identification as the session holds it now; documentSteps are the steps handed out for its document. */
    static Map<String, Object> result(BackendStandIn.Session session, List<String> documentSteps) {
        if (!session.processingStarted && !documentSteps.isEmpty() && documentSteps.stream().allMatch(step -> arrived(session, step))) {
            session.processingStarted = true;
        }
        String verdict = session.verdict;
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean finished = session.processingStarted && verdict != null;
        answer.put("processingStatus", !session.processingStarted ? "NOT_STARTED" : finished ? "FINISHED" : "PROCESSING");
        answer.put("identificationStatus", finished ? verdict : "UNVERIFIED");
        answer.put("attemptsLeft", String.valueOf(session.attemptsLeft));
        answer.put("documentSupported", session.documentType != null);
        answer.put("countryMatch", session.country != null);
        answer.put("mrzFound", true);
        answer.put("zoomLiveliness", false);
        answer.put("willBeManuallyReviewed", finished && session.manualReview);
        // A reviewed identification carries the person's verdict.
        answer.put("manualReviewed", finished && session.manualReview && session.manualVerdict != null);
        answer.put("manualApproved", finished && session.manualReview && "APPROVED".equals(session.manualVerdict));
        // The chip reading: failed when the run reported a failed reading (nfc/failed); never asked again here.
        answer.put("nfcFailed", !session.nfcFailures.isEmpty());
        answer.put("nfcRetry", false);
        // Per step of the chosen document, once finished: true when the step passed, false when it
        // is to be taken again (only a DENIED verdict asks for that); steps the document lacks are absent.
        Map<String, Object> retake = new LinkedHashMap<>();
        for (String step : new String[] {"FRONT", "BACK", "FACE"}) {
            if (finished && documentSteps.contains(step)) {
                retake.put(step, !("DENIED".equals(verdict) && session.retakeSteps.contains(step)));
            }
        }
        answer.put("retakeSteps", retake);
        if (finished && "DENIED".equals(verdict)) {
            answer.put("errorMessage", java.util.Collections.singletonMap("en",
                    session.retakeSteps.isEmpty() ? "The identification was denied."
                            : "Please retake: " + String.join(", ", session.retakeSteps)));
        }
        return answer;
    }

    private static boolean arrived(BackendStandIn.Session session, String step) {
        switch (step) {
            case "NFC":
                return session.nfcDataGroups != null || !session.nfcFailures.isEmpty();
            case "FACE":
                return session.uploads.containsKey(step) || session.enrolledFaceScan != null;
            default:
                return session.uploads.containsKey(step);
        }
    }
}
