package com.talsano.surveys.entities.survey.surveyLogic.matrix;

import java.io.Serializable;

/**
 * A branching rule of a matrix point: the row (answer id) answered with the column (column id), or
 * answered at all when the column is null, leads to the point goTo.
 */
public class SurveyPointMatrixLogic implements Serializable {
    private final long answerId;
    private final Long columnId;
    private final long goTo;

    public SurveyPointMatrixLogic(long answerId, Long columnId, long goTo) {
        this.answerId = answerId;
        this.columnId = columnId;
        this.goTo = goTo;
    }

    public long getAnswerId() {
        return answerId;
    }

    public Long getColumnId() {
        return columnId;
    }

    public long getGoTo() {
        return goTo;
    }
}
