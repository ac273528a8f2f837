package com.talsano.surveys.entities.survey.surveyLogic.multiple;

import java.io.Serializable;
import java.util.List;

/** A branching rule of a multiple-choice point: picked answers (ids) that meet the condition lead to the point goTo. */
public class SurveyPointMultipleLogic implements Serializable {
    private final SurveyLogicMultipleCondition condition;
    private final List<Long> values;
    private final long goTo;

    public SurveyPointMultipleLogic(SurveyLogicMultipleCondition condition, List<Long> values, long goTo) {
        this.condition = condition;
        this.values = values;
        this.goTo = goTo;
    }

    public SurveyLogicMultipleCondition getCondition() {
        return condition;
    }

    public List<Long> getValues() {
        return values;
    }

    public long getGoTo() {
        return goTo;
    }
}
