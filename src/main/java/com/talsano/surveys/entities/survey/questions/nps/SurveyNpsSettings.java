package com.talsano.surveys.entities.survey.questions.nps;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/**
 * Settings of an NPS question: the texts at both ends of the scale and whether a comment is asked
 * for once a score is picked.
 */
public class SurveyNpsSettings extends SurveyQuestionPointSettings {
    private final String leftText;
    private final String rightText;
    private final Boolean addComment;

    public SurveyNpsSettings(Boolean mandatory, boolean commentMandatory, String leftText, String rightText, Boolean addComment) {
        super(mandatory, commentMandatory);
        this.leftText = leftText;
        this.rightText = rightText;
        this.addComment = addComment;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    /** Null when the survey does not say, which counts as no. */
    public Boolean getAddComment() {
        return addComment;
    }
}
