package com.talsano.surveys.entities.survey.surveyLogic.text;

import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator;

import java.io.Serializable;
import java.util.List;

/**
 * A branching rule of a text point: an answer that meets the condition leads to the point goTo;
 * the operator says whether one of the values (OR) or all of them (AND) count.
 */
public class SurveyPointTextLogic implements Serializable {
    private final SurveyLogicTextCondition condition;
    private final SurveyLogicOperator operator;
    private final List<String> values;
    private final long goTo;

    public SurveyPointTextLogic(SurveyLogicTextCondition condition, SurveyLogicOperator operator, List<String> values, long goTo) {
        this.condition = condition;
        this.operator = operator;
        this.values = values;
        this.goTo = goTo;
    }

    public SurveyLogicTextCondition getCondition() {
        return condition;
    }

    public SurveyLogicOperator getOperator() {
        return operator;
    }

    public List<String> getValues() {
        return values;
    }

    public long getGoTo() {
        return goTo;
    }
}
