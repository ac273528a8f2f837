package logic;

import com.talsano.surveys.entities.survey.surveyLogic.SurveyPointRangeLogic;

import java.util.List;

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
}
