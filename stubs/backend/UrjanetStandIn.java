// Stand-in for the backend's utility-provider (Urjanet) login and MFA endpoints, part of BackendStandIn.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The providers it offers, one account whose password it checks, and one MFA challenge per login
 * that it expects an answer to: identification/get-providers, login-urjanet, get-urjanet-mfa and
 * submit-urjanet-mfa. What a session sent is kept on it (Session.providerLogins, mfaAnswers).
 */
final class UrjanetStandIn {
    static final String USERNAME = "ada";
    static final String PASSWORD = "correct-horse";
    static final String QUESTION = "Name of your first pet?";
    static final String ANSWER = "Rex";

    private UrjanetStandIn() {
    }

    /** The provider list: one provider that asks for MFA after the login, one that doesn't. */
    static Object providers() {
        List<Object> providers = new ArrayList<>();
        providers.add(provider("city-power", true));
        providers.add(provider("river-water", false));
        return Collections.singletonMap("providers", providers);
    }

    private static Map<String, Object> provider(String id, boolean mfa) {
        Map<String, Object> provider = new LinkedHashMap<>();
        provider.put("providerId", id);
        provider.put("hasMultiFactorAuthentication", mfa);
        return provider;
    }

    /** Keeps the login and whether the account took it; the answer comes through get-urjanet-mfa. */
    static Object login(BackendStandIn.Session session, Map<String, Object> body) {
        boolean accepted = USERNAME.equals(body.get("username")) && PASSWORD.equals(body.get("password"));
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("username", body.get("username"));
        login.put("providerId", body.get("providerId"));
        login.put("accepted", accepted);
        session.providerLogins.add(login);
        session.mfaRequestId = accepted ? UUID.randomUUID().toString() : null;
        return Collections.singletonMap("success", accepted);
    }

    /**
     * The last login's state: refused (success false), its security question pending, or, once
     * answered, no further challenge.
     */
    static Object mfa(BackendStandIn.Session session) {
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean loggedIn = session.mfaRequestId != null;
        answer.put("success", loggedIn);
        if (loggedIn && !session.mfaPassed) {
            answer.put("challenge", "QUESTION");
            answer.put("requestId", session.mfaRequestId);
            answer.put("metaData", Collections.singletonMap("MFA_CHALLENGE_SECURITY_QUESTION", QUESTION));
        }
        return answer;
    }

    /** Keeps the answer; the pending challenge passes when it is the account's answer to it. */
    static Object submit(BackendStandIn.Session session, Map<String, Object> body) throws IllegalArgumentException {
        if (session.mfaRequestId == null || !session.mfaRequestId.equals(body.get("requestId"))) {
            throw new IllegalArgumentException("No MFA request " + body.get("requestId"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("field", body.get("field"));
        answer.put("input", body.get("input"));
        session.mfaAnswers.add(answer);
        session.mfaPassed = ANSWER.equalsIgnoreCase(String.valueOf(body.get("input")).trim());
        return Collections.singletonMap("success", session.mfaPassed);
    }
}
