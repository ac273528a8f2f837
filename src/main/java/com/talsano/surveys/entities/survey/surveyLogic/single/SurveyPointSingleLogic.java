package com.talsano.surveys.entities.survey.surveyLogic.single;

import java.io.Serializable;
import java.util.List;

/** A branching rule of a single-choice point: a picked answer (id) that meets the condition leads to the point goTo. */
public class SurveyPointSingleLogic implements Serializable {
    private final SurveyLogicSingleCondition condition;
    private final List<Long> values;
    private final long goTo;

    public SurveyPointSingleLogic(SurveyLogicSingleCondition condition, List<Long> values, long goTo) {
        this.condition = condition;
        this.values = values;
        this.goTo = goTo;
    }

    public SurveyLogicSingleCondition getCondition() {
        return condition;
    }

    public List<Long> getValues() {
        return values;
    }

    public long getGoTo() {
        return goTo;
    }
}
