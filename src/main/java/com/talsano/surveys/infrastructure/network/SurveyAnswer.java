package com.talsano.surveys.infrastructure.network;

/**
 * One answer sent to the survey backend: the chosen answer's id (for choice-like questions), the
 * answer text, its content and an optional comment.
 */
public class SurveyAnswer {
    public Long questionAnswerId;
    public String answer;
    public String content;
    public String comment;

    /** The type of the answered form field (e.g. "email"). */
    public String answerType;
    /** The id of the answered form field. */
    public Long answerId;
    /** The share of the survey answered with this answer, in percent. */
    public Double completionRate;
    /** True when this answer ends the survey. */
    public Boolean finished;
    /** True when a call-to-action point's button was taken. */
    public Boolean ctaSuccess;
    /** A matrix point's row (group) and picked column. */
    public String matrixGroupName;
    public String matrixColumnName;
}
