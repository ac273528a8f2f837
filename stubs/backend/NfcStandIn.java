// Stand-in for the backend's NFC endpoints (nfc/init, nfc/process, nfc/failed), part of BackendStandIn.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A partner that requires NFC gets chipped passports and ID cards whose flow reads the chip first.
 * nfc/init hands out the chip's access keys that the run set on the session (Session.nfcKeyValues,
 * as the backend would read them from the document's MRZ), or CAN_NOT_ANALYSE without them;
 * nfc/process keeps the data groups sent, nfc/failed the reported failure statuses.
 */
final class NfcStandIn {
    private static final List<String> CHIPPED = Arrays.asList("PASSPORT", "ID_CARD");

    private NfcStandIn() {
    }

    static boolean chipped(Map<String, Object> partnerInfo, String documentType) {
        return Boolean.TRUE.equals(partnerInfo.get("nfc_required")) && CHIPPED.contains(documentType);
    }

    /** The document's steps: the chip reading first when the document is chipped for this partner. */
    static List<String> steps(Map<String, Object> partnerInfo, String documentType, List<String> steps) {
        if (!chipped(partnerInfo, documentType)) {
            return steps;
        }
        List<String> withChip = new ArrayList<>();
        withChip.add("NFC");
        withChip.addAll(steps);
        return withChip;
    }

    static Object init(BackendStandIn.Session session) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", session.nfcKeyValues.isEmpty() ? "CAN_NOT_ANALYSE" : "FINISHED");
        answer.put("keyValues", session.nfcKeyValues);
        return answer;
    }

    static Object process(BackendStandIn.Session session, Map<String, Object> body) {
        Map<String, Object> groups = new LinkedHashMap<>(body);
        groups.remove("authToken");
        if (groups.isEmpty()) {
            throw new IllegalArgumentException("No data groups");
        }
        session.nfcDataGroups = groups;
        return Collections.emptyMap();
    }

    static Object failed(BackendStandIn.Session session, Map<String, Object> body) {
        session.nfcFailures.add(String.valueOf(body.get("status")));
        return Collections.emptyMap();
    }
}
