package logic;

import com.talsano.surveys.entities.survey.surveyLogic.SurveyPointRangeLogic;
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormGroup;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/** Chooses where a survey goes after an answered point, from the point's branching rules. */
public final class LogicEvaluator {
    /**
     * The goTo of the first range rule that holds the answer's id; null (go on in order) when the
     * answer is empty or no rule holds it.
     */
    public Long findRangeGoTo(Long answerId, List logic) {
        if (answerId == null) {
            return null;
        }
        for (Object entry : logic) {
            SurveyPointRangeLogic range = (SurveyPointRangeLogic) entry;
            if (answerId >= range.getFrom() && answerId <= range.getTo()) {
                return range.getGoTo();
            }
        }
        return null;
    }

    /**
     * Whether a form rule's group holds for the form's answers ((field id, text) pairs): the text of its
     * field (none when the field has no answer) meets its condition; "contains" needs one of the values
     * in the text, "does not contain" none of them (both need a text), case ignored.
     */
    public static boolean matchesGroup(List answers, SurveyLogicFormGroup group) {
        String content = null;
        for (Object entry : answers) {
            Pair pair = (Pair) entry;
            if (pair.getFirst() != null && (Long) pair.getFirst() == group.getFieldId()) {
                content = (String) pair.getSecond();
                break;
            }
        }
        if (group.getCondition() == null) {
            return false;
        }
        switch (group.getCondition()) {
            case ANSWER_CONTAINS:
                return content != null && containsAny(content, group.getValues());
            case ANSWER_DOES_NOT_CONTAIN:
                return content != null && !containsAny(content, group.getValues());
            case QUESTION_IS_ANSWERED:
                return content != null && !content.trim().isEmpty();
            case QUESTION_IS_NOT_ANSWERED:
                return content == null || content.trim().isEmpty();
            default:
                // HAS_ANY_VALUE: whatever the field holds, or nothing.
                return true;
        }
    }

    private static boolean containsAny(String content, List<String> values) {
        String text = content.toLowerCase(Locale.ROOT);
        for (String value : values) {
            if (text.contains(value.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
