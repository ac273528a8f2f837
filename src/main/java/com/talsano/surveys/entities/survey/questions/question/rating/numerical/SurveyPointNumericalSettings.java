/*
 * Holds the settings a numerical-rating point is built with. The mandatory flag is a Boolean, so
 * it can be null, and it goes with the comment flag to the shared point settings. The two
 * scale-end texts and the comment label are fixed at construction.
 */
package com.talsano.surveys.entities.survey.questions.question.rating.numerical;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/**
 * Settings of a numerical-rating question: the texts at both ends of the scale and the comment field's
 * label.
 */
public class SurveyPointNumericalSettings extends SurveyQuestionPointSettings {
    private final String leftText;
    private final String rightText;
    private final String commentLabel;

    /**
     * For a numerical_scale point, NetworkSurveyPoint passes an empty string for any of the three
     * texts the JSON lacks.
     */
    public SurveyPointNumericalSettings(Boolean mandatory, boolean commentMandatory, String leftText, String rightText, String commentLabel) {
        super(mandatory, commentMandatory);
        this.leftText = leftText;
        this.rightText = rightText;
        this.commentLabel = commentLabel;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public String getCommentLabel() {
        return commentLabel;
    }
}
