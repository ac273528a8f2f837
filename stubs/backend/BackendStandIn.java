// Stand-in for the identity SDK's backend (the REST server behind APIService), plain HTTP on the loopback address.
package backend;

import com.gallaza.gallazaSdk.networking.domain.utils.ConstsNetworking;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the endpoints the SDK's first screens call, answering from what it is sent and what it
 * holds: the sessions it knows (one per auth token), the countries it offers and the documents
 * each country accepts. The chosen country decides the document list; cancel marks the session
 * cancelled. Errors come back as the SDK's error body {"identifier", "message"} with an HTTP error
 * status: an unknown or cancelled token is 401 TOKEN_NOT_VALID, a request the session can't take
 * (a country or document not offered, documents before a country) is 400 ASSERTION_ERROR.
 *
 * Paths resolve from the server root, as APIService's do with a base URL of "http://host:port/".
 * Start it for the SDK with {@code BackendStandIn.startFor(authToken)}, from a test with
 * {@code new BackendStandIn(0)}, or alone with
 * {@code java backend.BackendStandIn [port] [authToken...]}.
 */
public final class BackendStandIn implements Closeable {
    /** What the server holds for one auth token. */
    public static final class Session {
        public final String authToken;
        public final String scanRef = UUID.randomUUID().toString();
        public volatile boolean started;
        /** Face matchings that may still fail (liveliness/authenticate/face-matching; see FaceMatching). */
        public volatile int faceMatchingAttemptsLeft = 3;
        /** The camera checks opened from the face library's encrypted bundles sent with a photo, by step; see IadBundleOpener. */
        public final Map<String, net.talriria.idface.dto.pb.VirtualCameraDetection.CameraCheck> cameraChecks = new ConcurrentHashMap<>();
        /** How the face authentication token authenticates (ACTIVE_LIVENESS or FACE_MATCHING). */
        public volatile String faceAuthMethod = "ACTIVE_LIVENESS";
        /** The face authentication token the run issued for this session (null: none). */
        public volatile String faceAuthToken;
        /** Liveness: the session token handed out, the face scan enrolled, each scan upload's body. */
        public volatile String livenessSessionToken;
        public volatile String enrolledFaceScan;
        public final List<Map<String, Object>> livenessUploads = Collections.synchronizedList(new ArrayList<>());
        public volatile String country;
        /** The partner preset the issuing country (country) when it made the token: the country list offers it alone. */
        public volatile boolean countryPreset;
        /** Provider logins (username, providerId, accepted) and MFA answers (field, input) sent; see UrjanetStandIn. */
        public final List<Map<String, Object>> providerLogins = Collections.synchronizedList(new ArrayList<>());
        public final List<Map<String, Object>> mfaAnswers = Collections.synchronizedList(new ArrayList<>());
        volatile String mfaRequestId;
        volatile boolean mfaPassed;
        /** The MFA challenge a login gets (QUESTION, CAPTCHA, ONE_TIME_CODE, ...), and the code the last login sent or showed. */
        public volatile String mfaChallenge = "QUESTION";
        public volatile String mfaSentCode;
        /** The chip's access keys (DOCUMENT_NUMBER, DATE_OF_BIRTH, EXPIRY_DATE) that nfc/init hands out; see NfcStandIn. */
        public final Map<String, String> nfcKeyValues = new ConcurrentHashMap<>();
        /** The data groups nfc/process took (DG1, ..., COM, SOD, Base64), and the statuses nfc/failed took. */
        public volatile Map<String, Object> nfcDataGroups;
        public final List<String> nfcFailures = Collections.synchronizedList(new ArrayList<>());
        /** The questionnaire's answers per section, as its last section PUT them (null until then). */
        public volatile Map<String, Object> questionnaireAnswers;
        public volatile String documentType;
        /** The server's read of each uploaded step (document/get-v2), the polls each new upload has waited, and how many it waits; see DocumentReads. */
        public final Map<String, String> documentReads = new ConcurrentHashMap<>();
        public final Map<String, Integer> readWaits = new ConcurrentHashMap<>();
        public volatile int readingPolls;
        public final java.util.concurrent.atomic.AtomicInteger documentPolls = new java.util.concurrent.atomic.AtomicInteger();
        /** The countries (alpha-3) whose recognition template the SDK asked for; see RecognitionBundles. */
        public final List<String> recognitionTemplates = Collections.synchronizedList(new ArrayList<>());
        /** The photos and PDFs the SDK uploaded, by step (FRONT, BACK, FACE, ...); see DocumentUploads. */
        public final Map<String, DocumentUploads.Upload> uploads = new ConcurrentHashMap<>();
        /** The video zips the SDK uploaded, by step. */
        public final Map<String, DocumentUploads.Upload> videos = new ConcurrentHashMap<>();
        public volatile String deviceType;
        public volatile Map<String, Object> sdkVersions;
        public volatile boolean cancelled;
        /** The person's verdict on a manually reviewed identification (APPROVED or FAILED); null while the review waits. */
        public volatile String manualVerdict;
        /** The identification's requests (get/result) refuse the token as no longer valid; cancel and redirect still answer. */
        public volatile boolean tokenRefused;
        /** The verdict the run sets on the identification (APPROVED, DENIED, SUSPECTED, REVIEWING...); null while processing. */
        public volatile String verdict;
        /** The steps a DENIED verdict asks to take again (FRONT, BACK, FACE). */
        public final java.util.Set<String> retakeSteps = ConcurrentHashMap.newKeySet();
        /** A person reviews the verdict (willBeManuallyReviewed). */
        public volatile boolean manualReview;
        public volatile int attemptsLeft = 3;
        /** Processing started: start-process was called, or every step of the document arrived (see IdentificationVerdicts). */
        public volatile boolean processingStarted;
        public final List<Map<String, Object>> errorReports = Collections.synchronizedList(new ArrayList<>());
        /** Partner-info fields that a run sets on the stand-in; they replace the defaults. */
        public final Map<String, Object> partnerInfo = new ConcurrentHashMap<>();

        Session(String authToken) {
            this.authToken = authToken;
        }
    }

    /** A request the server refuses: the status and the SDK's error body. */
    private static final class Refusal extends Exception {
        final int status;
        final String identifier;

        Refusal(int status, String identifier, String message) {
            super(message);
            this.status = status;
            this.identifier = identifier;
        }
    }

    /** The documents each offered country accepts, in the order they are listed. */
    private static final Map<String, List<String>> DOCUMENTS = new LinkedHashMap<>();
    /** The steps of each document type. */
    private static final Map<String, List<String>> STEPS = new LinkedHashMap<>();

    static {
        DOCUMENTS.put("LT", Arrays.asList("ID_CARD", "PASSPORT", "DRIVER_LICENSE", "RESIDENCE_PERMIT"));
        DOCUMENTS.put("DE", Arrays.asList("ID_CARD", "PASSPORT", "DRIVER_LICENSE"));
        DOCUMENTS.put("PL", Arrays.asList("ID_CARD", "PASSPORT"));
        DOCUMENTS.put("FR", Arrays.asList("ID_CARD", "PASSPORT", "RESIDENCE_PERMIT"));
        DOCUMENTS.put("GB", Arrays.asList("PASSPORT", "DRIVER_LICENSE"));
        DOCUMENTS.put("US", Arrays.asList("PASSPORT", "DRIVER_LICENSE"));
        STEPS.put("ID_CARD", Arrays.asList("FRONT", "BACK", "FACE"));
        STEPS.put("PASSPORT", Arrays.asList("FRONT", "FACE"));
        STEPS.put("DRIVER_LICENSE", Arrays.asList("FRONT", "BACK", "FACE"));
        STEPS.put("RESIDENCE_PERMIT", Arrays.asList("FRONT", "BACK", "FACE"));
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<Map<String, Object>> bodyAdapter =
            moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
    private final JsonAdapter<Object> answerAdapter = moshi.adapter(Object.class);
    private final HttpServer server;
    private final ExecutorService executor;

    /** Starts serving on the loopback address; port 0 picks a free port. */
    public BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a stand-in on a free port with sessions for the given auth tokens and points the
     * SDK's Retrofit factories at it (the ConstsNetworking.BASE_URL_PROPERTY setting).
     */
    public static BackendStandIn startFor(String... authTokens) throws IOException {
        BackendStandIn backend = new BackendStandIn(0);
        for (String authToken : authTokens) {
            backend.openSession(authToken);
        }
        System.setProperty(ConstsNetworking.BASE_URL_PROPERTY, backend.getBaseUrl());
        return backend;
    }

    /** The base URL to give the SDK, e.g. through ConstsNetworking.BASE_URL_PROPERTY. */
    public String getBaseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Opens a session for the auth token (as the partner's token request would); returns it. */
    public Session openSession(String authToken) {
        return sessions.computeIfAbsent(authToken, Session::new);
    }

    /** The session held for the token, or null. */
    public Session session(String authToken) {
        return sessions.get(authToken);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Map<String, Object> body = readBody(exchange);
            answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query(exchange), body);
        } catch (Refusal refusal) {
            status = refusal.status;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("identifier", refusal.identifier);
            error.put("message", refusal.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 400;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("identifier", "ASSERTION_ERROR");
            error.put("message", "Bad request: " + e.getMessage());
            answer = error;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : answerAdapter.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String method, String path, Map<String, String> query, Map<String, Object> body)
            throws Refusal {
        String route = method + " " + path;
        if (path.startsWith("/identification/identifications/")) {
            route = method + " /identification/identifications/{scanRef}";
        }
        if (path.startsWith("/smartengines/")) {
            route = method + " " + path.replaceFirst("/[A-Z]{3}(/|$)", "/{country}$1");
        }
        switch (route) {
            case "POST /partner/info":
                return partnerInfo(session(body.get("authToken"), false));
            case "GET /identification/list/country": {
                Session session = session(query.get("authToken"), false);
                List<Object> countries = new ArrayList<>();
                for (String code : session.countryPreset ? Collections.singleton(session.country) : DOCUMENTS.keySet()) {
                    countries.add(Collections.singletonMap("code", code));
                }
                return countries;
            }
            case "POST /identification/set/country": {
                Session session = session(body.get("authToken"), true);
                Object country = body.get("country");
                if (!DOCUMENTS.containsKey(country)) {
                    throw new Refusal(400, "ASSERTION_ERROR", "Country not offered: " + country);
                }
                session.country = (String) country;
                // A new country drops the document chosen for the old one.
                session.documentType = null;
                return Collections.emptyMap();
            }
            case "POST /identification/get-providers":
                session(body.get("authToken"), false);
                return UrjanetStandIn.providers();
            case "POST /identification/login-urjanet":
                return UrjanetStandIn.login(session(body.get("authToken"), true), body);
            case "POST /identification/get-urjanet-mfa":
                return UrjanetStandIn.mfa(session(body.get("authToken"), false));
            case "POST /identification/submit-urjanet-mfa":
                return UrjanetStandIn.submit(session(body.get("authToken"), true), body);
            case "POST /nfc/init":
                return NfcStandIn.init(session(body.get("authToken"), false));
            case "POST /nfc/process":
                return NfcStandIn.process(session(body.get("authToken"), true), body);
            case "POST /nfc/failed":
                return NfcStandIn.failed(session(body.get("authToken"), true), body);
            case "GET /identification/identifications/{scanRef}": {
                // The questionnaire of the session that the scan reference names, if its partner asks for one.
                Session session = sessionByScanRef(path);
                return Boolean.TRUE.equals(partnerInfo(session).get("questionnaireRequired"))
                        ? QuestionnaireStandIn.questionnaire() : Collections.singletonMap("questionnaire", null);
            }
            case "PUT /identification/identifications/{scanRef}": {
                Session session = sessionByScanRef(path);
                Object checked = QuestionnaireStandIn.check(body);
                if (checked instanceof String) {
                    throw new Refusal(400, "ASSERTION_ERROR", (String) checked);
                }
                session.questionnaireAnswers = (Map<String, Object>) checked;
                return Collections.emptyMap();
            }
            case "GET /document/list-v3": {
                Session session = session(query.get("authToken"), false);
                if (session.country == null) {
                    throw new Refusal(400, "ASSERTION_ERROR", "No issuing country set");
                }
                List<Object> documents = new ArrayList<>();
                for (String type : DOCUMENTS.get(session.country)) {
                    Map<String, Object> document = new LinkedHashMap<>();
                    document.put("type", type);
                    document.put("steps", NfcStandIn.steps(partnerInfo(session), type, STEPS.get(type)));
                    document.put("nfcSupported", NfcStandIn.chipped(partnerInfo(session), type));
                    documents.add(document);
                }
                return documents;
            }
            case "POST /document/set": {
                Session session = session(body.get("authToken"), true);
                Object type = body.get("documentType");
                if (session.country == null || !DOCUMENTS.get(session.country).contains(type)) {
                    throw new Refusal(400, "ASSERTION_ERROR",
                            "Document " + type + " not accepted for country " + session.country);
                }
                session.documentType = (String) type;
                return Collections.emptyMap();
            }
            case "GET /document/get-v2":
                return DocumentReads.read(session(query.get("authToken"), false));
            case "POST /smartengines/template-mobile/{country}/V23":
                return RecognitionBundles.template(session(body.get("authToken"), false), getBaseUrl(), path.split("/")[3], DOCUMENTS.keySet());
            case "GET /smartengines/bundle/{country}": {
                String country = RecognitionBundles.offered(path.split("/")[3], DOCUMENTS.keySet());
                if (country == null) {
                    throw new Refusal(404, "NOT_FOUND", "No bundle for " + path);
                }
                return RecognitionBundles.bundle(path.split("/")[3], DOCUMENTS.get(country));
            }
            case "POST /storage/store/upload-v3":
            case "POST /storage/store/stream-v3":
            case "POST /storage/store/pdf-v2":
            case "POST /storage/store/videozip-v2":
                return DocumentUploads.store(session(body.get("authToken"), true), path, body);
            case "POST /identification/set/platform": {
                Session session = session(body.get("authToken"), true);
                session.deviceType = (String) body.get("deviceType");
                // The SDK reads the platform model back from the answer.
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("authToken", session.authToken);
                answer.put("deviceType", session.deviceType);
                return answer;
            }
            case "POST /identification/set-sdk-versions":
                session(body.get("authToken"), true).sdkVersions = body;
                return Collections.emptyMap();
            case "POST /token/start-session":
                session(body.get("authToken"), true).started = true;
                return Collections.emptyMap();
            case "POST /liveliness/authenticate/face-matching":
                // The session whose auth token the request carries as "Bearer <token>".
                return FaceMatching.answer(session(query.getOrDefault("Authorization", "").replaceFirst("^Bearer ", ""), true), body);
            case "POST /token/face-authentication": {
                // The session the face authentication token was issued for.
                for (Session session : sessions.values()) {
                    if (!session.cancelled && session.faceAuthToken != null && session.faceAuthToken.equals(body.get("authToken"))) {
                        return LivenessBackend.tokenType(session, partnerInfo(session));
                    }
                }
                throw new Refusal(401, "TOKEN_NOT_VALID", "Unknown face authentication token");
            }
            case "GET /liveliness/license/mobile":
                return LivenessBackend.answer(route, null, body);
            case "POST /liveliness/session-token/v3":
            case "POST /liveliness/enrollment/v4":
            case "POST /liveliness/authenticate/v3":
            case "POST /liveliness/verify-id/v3":
                return LivenessBackend.answer(route, session(body.get("authToken"), true), body);
            case "POST /identification/cancel":
                session(body.get("authToken"), false).cancelled = true;
                return Collections.emptyMap();
            case "POST /identification/get/redirect-url":
                session(body.get("authToken"), false);
                // The stand-in's partner sends the user nowhere after the flow.
                return Collections.singletonMap("redirectUrl", null);
            case "POST /identification/error":
                session(body.get("authToken"), false).errorReports.add(body);
                return Collections.emptyMap();
            case "POST /identification/start-process":
                return IdentificationVerdicts.startProcess(session(body.get("authToken"), true));
            case "POST /identification/get/result": {
                Session session = session(body.get("authToken"), false);
                if (session.tokenRefused) {
                    throw new Refusal(401, "TOKEN_NOT_VALID", "The auth token is no longer valid");
                }
                return IdentificationVerdicts.result(session, session.documentType == null ? Collections.emptyList()
                        : NfcStandIn.steps(partnerInfo(session), session.documentType, STEPS.get(session.documentType)));
            }
            default:
                throw new Refusal(404, "ASSERTION_ERROR", "No such endpoint: " + route);
        }
    }

    /**
     * The session for the token. A cancelled session still answers what it holds (partner info,
     * lists, redirect), but takes no new choices.
     */
    private Session session(Object authToken, boolean changes) throws Refusal {
        Session session = authToken == null ? null : sessions.get(authToken.toString());
        if (session == null) {
            throw new Refusal(401, "TOKEN_NOT_VALID", "Unknown auth token");
        }
        if (changes && session.cancelled) {
            throw new Refusal(401, "TOKEN_NOT_VALID", "The identification was cancelled");
        }
        return session;
    }

    /** The session whose scan reference ends the path (/identification/identifications/{scanRef}/). */
    private Session sessionByScanRef(String path) throws Refusal {
        String[] parts = path.split("/");
        for (Session session : sessions.values()) {
            if (session.scanRef.equals(parts[parts.length - 1])) {
                if (session.cancelled) {
                    throw new Refusal(401, "TOKEN_NOT_VALID", "The identification was cancelled");
                }
                return session;
            }
        }
        throw new Refusal(404, "ASSERTION_ERROR", "Unknown scan reference");
    }

    private static Map<String, Object> partnerInfo(Session session) {
        Map<String, Object> privacyPolicy = new LinkedHashMap<>();
        privacyPolicy.put("en", "<h2>Privacy policy</h2><p>Your document and face photos are used only to verify your identity"
                + " for this partner.</p>");
        Map<String, Object> personalisation = new LinkedHashMap<>();
        personalisation.put("showPrivacyPolicy", true);
        personalisation.put("showSupportEmail", true);
        personalisation.put("supportEmail", "support@vendor.example");
        personalisation.put("freemium", false);
        personalisation.put("privacyPolicyViews", privacyPolicy);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("canUpload", true);
        info.put("zoomLiveliness", false);
        info.put("recordIdentification", false);
        info.put("showDocumentSelection", true);
        info.put("personalisation", personalisation);
        info.put("showInstruction", true);
        info.put("skipCountrySelection", false);
        info.put("skipDocumentOnboarding", false);
        info.put("skipDocumentSelection", false);
        info.put("nfc_required", false);
        info.put("checkUrjanet", false);
        info.put("detectionTypes", Collections.singletonList("FACE"));
        info.put("isSdkWhiteLabeled", true);
        info.put("isSdkFullCustomization", true);
        info.put("locate", "en");
        info.put("scanRef", session.scanRef);
        info.put("questionnaireRequired", false);
        info.put("environment", "DEMO_MOBILE");
        info.putAll(session.partnerInfo);
        return info;
    }

    private Map<String, Object> readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        String text = buffer.toString(StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, Object> body = bodyAdapter.fromJson(text);
        return body == null ? Collections.emptyMap() : body;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new LinkedHashMap<>();
        // The request's Authorization header goes with the query's values (the face matching's Bearer token).
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null) {
            values.put("Authorization", authorization);
        }
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** Runs the stand-in alone: port (0 = any) and the auth tokens to open sessions for. */
    public static void main(String[] args) throws Exception {
        BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            backend.openSession(args[i]);
        }
        System.out.println("Backend stand-in: " + backend.getBaseUrl());
        Thread.currentThread().join();
    }
}
