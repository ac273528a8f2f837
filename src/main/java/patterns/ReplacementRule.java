package patterns;

import java.util.Map;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Placeholders that survey texts (titles, introductions) may hold, each with the pattern that finds
 * it and the text that takes its place.
 */
public enum ReplacementRule {
    /** {{name}}: the value kept under name; an unknown name leaves nothing behind. */
    ATTRIBUTE("\\{\\{\\s*([^{}\\s]+)\\s*\\}\\}");

    private final Regex pattern;

    ReplacementRule(String pattern) {
        this.pattern = new Regex(pattern);
    }

    public Regex getPattern() {
        return pattern;
    }

    /** The text for one match, looked up in values (null when there are none). */
    public String replacement(MatchResult match, Map values) {
        Object value = values == null ? null : values.get(match.getGroupValues().get(1));
        return value == null ? "" : value.toString();
    }
}
