// Stand-in for the identity SDK backend's document-recognition templates (smartengines/*), part of BackendStandIn.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The recognition engine's template bundle per issuing country: the template request names the
 * country by its ISO alpha-3 code and gets the bundle's URL on this server if the country is offered
 * (else {@code exists: false}); the bundle is the engine's configuration for that country's documents.
 */
final class RecognitionBundles {
    private RecognitionBundles() {
    }

    /** The offered country (alpha-2) with that alpha-3 code, or null. */
    static String offered(String alpha3, Iterable<String> offered) {
        for (String code : offered) {
            if (new Locale("", code).getISO3Country().equals(alpha3)) {
                return code;
            }
        }
        return null;
    }

    static Map<String, Object> template(BackendStandIn.Session session, String baseUrl, String alpha3, Iterable<String> offered) {
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean exists = offered(alpha3, offered) != null;
        answer.put("exists", exists);
        answer.put("url", exists ? baseUrl + "smartengines/bundle/" + alpha3 : null);
        if (exists) {
            session.recognitionTemplates.add(alpha3);
        }
        return answer;
    }

    /** The bundle: the country's code and the document types it configures. */
    static byte[] bundle(String alpha3, List<String> documents) {
        return ("country=" + alpha3 + "\ndocuments=" + String.join(",", documents) + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
