// Stand-in for the identity backend's questionnaire endpoints (GET/PUT /identification/identifications/{scanRef}).
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The partner's questionnaire, sent to a session whose partner info asks for one, and the answers
 * its last section PUTs. The answers are kept only when each section the questionnaire has is
 * sent and every required question it asks (a dependent one only while its condition holds) has a value;
 * otherwise the PUT is refused.
 */
final class QuestionnaireStandIn {
    private QuestionnaireStandIn() {
    }

    /** The questionnaire: its sections in the order they are asked. */
    static Map<String, Object> questionnaire() {
        List<Object> sections = new ArrayList<>();
        sections.add(section("contact", "Contact details", "How we can reach you",
                question("full_name", "Full name", "TEXT", true),
                question("email", "E-mail", "EMAIL", true),
                question("website", "Website", "URL", false),
                question("phone", "Phone", "TEL", false)));
        sections.add(section("employment", "Employment", "Your occupation",
                choice("status", "Employment status", "RADIO", true, "EMPLOYED", "SELF_EMPLOYED", "STUDENT"),
                dependent(question("school", "School", "TEXT", true), "status == STUDENT")));
        sections.add(section("extra", "Anything else", null,
                question("comment", "Comment", "TEXT_AREA", false),
                question("birth_date", "Date of birth", "DATE", false),
                question("residence", "Country of residence", "COUNTRY", false),
                question("proof", "Proof of address", "FILE", false),
                choice("source", "How you heard of us", "SELECT", false, "FRIEND", "ADVERT", "WEB")));
        Map<String, Object> questionnaire = new LinkedHashMap<>();
        questionnaire.put("key", "kyc");
        questionnaire.put("title", "Questionnaire");
        questionnaire.put("description", "A few questions before your documents");
        questionnaire.put("sections", sections);
        return Collections.singletonMap("questionnaire", questionnaire);
    }

    /**
     * Checks the PUT body {"questionnaire": {"sections": {key: {question: {"value": v}}}}} against
     * the questionnaire; returns the sections to keep, or a message why they can't be taken.
     */
    @SuppressWarnings("unchecked")
    static Object check(Map<String, Object> body) {
        Object questionnaire = body.get("questionnaire");
        Object sent = questionnaire instanceof Map ? ((Map<String, Object>) questionnaire).get("sections") : null;
        if (!(sent instanceof Map)) {
            return "No sections sent";
        }
        Map<String, Object> answers = (Map<String, Object>) sent;
        for (Object section : (List<Object>) ((Map<String, Object>) questionnaire().get("questionnaire")).get("sections")) {
            Map<String, Object> s = (Map<String, Object>) section;
            Object given = answers.get(s.get("key"));
            if (!(given instanceof Map)) {
                return "Section missing: " + s.get("key");
            }
            for (Object q : (List<Object>) s.get("questions")) {
                Map<String, Object> question = (Map<String, Object>) q;
                Object answer = ((Map<String, Object>) given).get(question.get("key"));
                Object value = answer instanceof Map ? ((Map<String, Object>) answer).get("value") : null;
                if (Boolean.TRUE.equals(question.get("required")) && shown(question, (Map<String, Object>) given)
                        && (value == null || "".equals(value))) {
                    return "Required answer missing: " + s.get("key") + "." + question.get("key");
                }
            }
        }
        return answers;
    }

    /** Whether a question is asked for the section's answers: its condition "key == VALUE", if it has one, holds. */
    @SuppressWarnings("unchecked")
    private static boolean shown(Map<String, Object> question, Map<String, Object> answers) {
        Object condition = question.get("condition");
        if (condition == null) {
            return true;
        }
        String[] parts = ((String) condition).split("==");
        Object answer = answers.get(parts[0].trim());
        return answer instanceof Map && parts[1].trim().equals(((Map<String, Object>) answer).get("value"));
    }

    private static Map<String, Object> dependent(Map<String, Object> question, String condition) {
        question.put("condition", condition);
        return question;
    }

    private static Map<String, Object> section(String key, String title, String description, Object... questions) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("key", key);
        section.put("title", title);
        section.put("description", description);
        section.put("questions", Arrays.asList(questions));
        return section;
    }

    private static Map<String, Object> question(String key, String title, String type, boolean required) {
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("key", key);
        question.put("title", title);
        question.put("type", type);
        question.put("required", required);
        return question;
    }

    private static Map<String, Object> choice(String key, String title, String type, boolean required, String... choices) {
        Map<String, Object> question = question(key, title, type, required);
        List<Object> list = new ArrayList<>();
        for (String choice : choices) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("key", choice);
            c.put("title", choice.charAt(0) + choice.substring(1).toLowerCase().replace('_', ' '));
            list.add(c);
        }
        question.put("choices", list);
        return question;
    }
}
