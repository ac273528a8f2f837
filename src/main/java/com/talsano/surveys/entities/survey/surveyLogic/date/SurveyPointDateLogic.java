package com.talsano.surveys.entities.survey.surveyLogic.date;

import java.io.Serializable;

/** A branching rule of a date point: an answer that meets the condition leads to the point goTo. */
public class SurveyPointDateLogic implements Serializable {
    private final SurveyLogicDateCondition condition;
    private final long goTo;

    public SurveyPointDateLogic(SurveyLogicDateCondition condition, long goTo) {
        this.condition = condition;
        this.goTo = goTo;
    }

    public SurveyLogicDateCondition getCondition() {
        return condition;
    }

    public long getGoTo() {
        return goTo;
    }
}
