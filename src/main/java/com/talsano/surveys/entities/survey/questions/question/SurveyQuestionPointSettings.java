package com.talsano.surveys.entities.survey.questions.question;

import java.io.Serializable;
import java.util.List;

/**
 * Settings shared by the question points: whether an answer, and a comment once an answer is
 * picked, are required. Each question type has its own subclass.
 */
public abstract class SurveyQuestionPointSettings implements Serializable {
    private final Boolean mandatory;
    private final boolean commentMandatory;
    /** The point's branching rules (for the rating types, SurveyPointRangeLogic entries); null when it has none. */
    private List logic;

    protected SurveyQuestionPointSettings(Boolean mandatory, boolean commentMandatory) {
        this.mandatory = mandatory;
        this.commentMandatory = commentMandatory;
    }

    /** Null when the survey does not say. */
    public Boolean getMandatory() {
        return mandatory;
    }

    public boolean isCommentMandatory() {
        return commentMandatory;
    }

    public List getLogic() {
        return logic;
    }

    public void setLogic(List logic) {
        this.logic = logic;
    }
}
