// Stand-in for the backend's utility-provider (Urjanet) login and MFA endpoints, part of BackendStandIn.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * The providers it offers, one account whose password it checks, and one MFA challenge per login
 * that it expects an answer to: identification/get-providers, login-urjanet, get-urjanet-mfa and
 * submit-urjanet-mfa. What a session sent is kept on it (Session.providerLogins, mfaAnswers).
 * The challenge is the session's mfaChallenge: QUESTION (the account's security question), CAPTCHA
 * (an image of the code it expects), ONE_TIME_CODE (a code sent to the account's phone, kept in
 * Session.mfaSentCode), MFA_RESPONSE_CODE_METHOD (where to send the code, one of CODE_METHODS) or
 * NOTIFICATION (approved on the phone; nothing to answer).
 */
final class UrjanetStandIn {
    static final String USERNAME = "ada";
    static final String PASSWORD = "correct-horse";
    static final String QUESTION = "Name of your first pet?";
    static final String ANSWER = "Rex";
    static final List<String> CODE_METHODS = Arrays.asList("text ***12", "email a***@example.com");
    private static final SecureRandom RANDOM = new SecureRandom();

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
        // A fresh code for the challenges that send or show one.
        session.mfaSentCode = accepted ? String.format("%06d", RANDOM.nextInt(1_000_000)) : null;
        return Collections.singletonMap("success", accepted);
    }

    /**
     * The last login's state: refused (success false), its challenge pending, or, once answered,
     * no further challenge.
     */
    static Object mfa(BackendStandIn.Session session) {
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean loggedIn = session.mfaRequestId != null;
        answer.put("success", loggedIn);
        if (loggedIn && !session.mfaPassed) {
            answer.put("challenge", session.mfaChallenge);
            answer.put("requestId", session.mfaRequestId);
            answer.put("metaData", metaData(session));
        }
        return answer;
    }

    private static Map<String, Object> metaData(BackendStandIn.Session session) {
        Map<String, Object> metaData = new LinkedHashMap<>();
        switch (session.mfaChallenge) {
            case "QUESTION":
                metaData.put("MFA_CHALLENGE_SECURITY_QUESTION", QUESTION);
                break;
            case "CAPTCHA":
                metaData.put("MFA_CHALLENGE_CAPTCHA_IMAGE", captcha(session.mfaSentCode));
                break;
            case "ONE_TIME_CODE":
                metaData.put("MFA_CHALLENGE_CODE_METHOD", CODE_METHODS.get(0).substring(5));
                break;
            case "MFA_RESPONSE_CODE_METHOD":
                metaData.put("MFA_CHALLENGE_CODE_METHOD_OPTIONS", CODE_METHODS);
                break;
            default:
                break;
        }
        return metaData;
    }

    /** A PNG of the code, one grey bar per digit (its height the digit), Base64 as the captcha is sent. */
    private static String captcha(String code) {
        BufferedImage image = new BufferedImage(code.length() * 8, 20, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < code.length(); i++) {
            for (int y = 19 - 2 * (code.charAt(i) - '0'); y < 20; y++) {
                for (int x = i * 8 + 1; x < i * 8 + 7; x++) {
                    image.setRGB(x, y, 0x808080);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** Keeps the answer; the pending challenge passes when it is the expected answer to it. */
    static Object submit(BackendStandIn.Session session, Map<String, Object> body) throws IllegalArgumentException {
        if (session.mfaRequestId == null || !session.mfaRequestId.equals(body.get("requestId"))) {
            throw new IllegalArgumentException("No MFA request " + body.get("requestId"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("field", body.get("field"));
        answer.put("input", body.get("input"));
        session.mfaAnswers.add(answer);
        String input = String.valueOf(body.get("input")).trim();
        switch (session.mfaChallenge) {
            case "QUESTION":
                session.mfaPassed = ANSWER.equalsIgnoreCase(input);
                break;
            case "MFA_RESPONSE_CODE_METHOD":
                session.mfaPassed = CODE_METHODS.contains(input);
                break;
            default:
                session.mfaPassed = input.equals(session.mfaSentCode);
                break;
        }
        return Collections.singletonMap("success", session.mfaPassed);
    }
}
