package com.talsano.surveys.entities.survey.surveyLogic;

import java.io.Serializable;

/**
 * A branching rule of a rating point: an answer whose id lies between from and to (both included)
 * leads to the point goTo.
 */
public class SurveyPointRangeLogic implements Serializable {
    private final long from;
    private final long to;
    private final long goTo;

    public SurveyPointRangeLogic(long from, long to, long goTo) {
        this.from = from;
        this.to = to;
        this.goTo = goTo;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public long getGoTo() {
        return goTo;
    }
}
