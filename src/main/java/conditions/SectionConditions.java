package conditions;

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSection;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import formvalues.FormValue;

/**
 * Evaluates the show-conditions of questionnaire sections and questions against the answers.
 *
 * A condition is a list of clauses joined by "||" (any) and "&&" (all, binding tighter). A clause
 * is "ref == value", "ref != value", "!ref" (not answered) or "ref" (answered), where ref is
 * "sectionKey.questionKey" or just "questionKey". Quotes around the value are optional. A list
 * answer equals a value when it contains it; a boolean answer compares as "true"/"false".
 *
 * The answers map is either keyed by section (section key to question key to answer) or flat
 * (question key to answer); an answer is a FormValue or a map holding one under "value".
 */
public final class SectionConditions {
    private SectionConditions() {
    }

    /** Null when the section has no condition; otherwise whether the condition holds. */
    public static Boolean evaluate(QuestionnaireSection section, Map answers) {
        return section == null ? null : evaluate(section.getCondition(), section.getKey(), answers);
    }

    /** Null when the condition is blank; sectionKey is where plain question keys are looked up first. */
    public static Boolean evaluate(String condition, String sectionKey, Map answers) {
        if (condition == null || condition.trim().isEmpty()) {
            return null;
        }
        for (String any : condition.split("\\|\\|")) {
            boolean all = true;
            for (String clause : any.split("&&")) {
                if (!clause(clause.trim(), sectionKey, answers)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /** The question keys that a condition reads ("sectionKey.questionKey" gives questionKey). */
    public static Set<String> referencedKeys(String condition) {
        Set<String> keys = new LinkedHashSet<>();
        if (condition == null) {
            return keys;
        }
        for (String part : condition.split("\\|\\||&&")) {
            String ref = part.trim();
            if (ref.startsWith("!") && !ref.startsWith("!=")) {
                ref = ref.substring(1);
            }
            ref = ref.split("!=|==")[0].trim();
            ref = ref.substring(ref.lastIndexOf('.') + 1);
            if (!ref.isEmpty()) {
                keys.add(ref);
            }
        }
        return keys;
    }

    private static boolean clause(String clause, String sectionKey, Map answers) {
        int negated = clause.indexOf("!=");
        int equal = clause.indexOf("==");
        if (negated >= 0) {
            return !matches(answer(clause.substring(0, negated), sectionKey, answers), unquote(clause.substring(negated + 2)));
        }
        if (equal >= 0) {
            return matches(answer(clause.substring(0, equal), sectionKey, answers), unquote(clause.substring(equal + 2)));
        }
        if (clause.startsWith("!")) {
            return isEmpty(answer(clause.substring(1), sectionKey, answers));
        }
        return !isEmpty(answer(clause, sectionKey, answers));
    }

    private static String unquote(String value) {
        String text = value.trim();
        if (text.length() >= 2 && (text.startsWith("\"") && text.endsWith("\"") || text.startsWith("'") && text.endsWith("'"))) {
            text = text.substring(1, text.length() - 1);
        }
        return text;
    }

    private static Object answer(String ref, String sectionKey, Map answers) {
        if (answers == null) {
            return null;
        }
        String name = ref.trim();
        int dot = name.lastIndexOf('.');
        String section = dot >= 0 ? name.substring(0, dot) : sectionKey;
        String question = dot >= 0 ? name.substring(dot + 1) : name;
        Object inSection = answers.get(section);
        if (inSection instanceof Map && ((Map) inSection).containsKey(question)) {
            return formValue(((Map) inSection).get(question));
        }
        if (answers.containsKey(question)) {
            return formValue(answers.get(question));
        }
        for (Object group : answers.values()) {
            if (group instanceof Map && !((Map) group).containsKey("value") && ((Map) group).containsKey(question)) {
                return formValue(((Map) group).get(question));
            }
        }
        return null;
    }

    /** The plain answer: a String, a Boolean or a List of strings, read out of its FormValue. */
    private static Object formValue(Object entry) {
        Object value = entry instanceof Map ? ((Map) entry).get("value") : entry;
        if (!(value instanceof FormValue)) {
            return value;
        }
        for (Field field : value.getClass().getFields()) {
            if (field.getName().equals("value") || field.getName().equals("values")) {
                try {
                    return field.get(value);
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !((Boolean) value);
        }
        if (value instanceof Collection) {
            return ((Collection) value).isEmpty();
        }
        return value.toString().isEmpty();
    }

    private static boolean matches(Object value, String expected) {
        if (value == null) {
            return false;
        }
        if (value instanceof Collection) {
            for (Object item : (Collection) value) {
                if (item != null && expected.equals(item.toString())) {
                    return true;
                }
            }
            return false;
        }
        return expected.equals(value.toString());
    }
}
