package com.talsano.surveys.entities.survey.questions.question.velraBex;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/**
 * Settings of a smiley-scale question: the texts at both ends of the scale and the comment field's
 * label.
 */
public class SurveyPointVelraBexSettings extends SurveyQuestionPointSettings {
    private final String leftText;
    private final String rightText;
    private final String commentLabel;

    public SurveyPointVelraBexSettings(Boolean mandatory, boolean commentMandatory, String leftText, String rightText, String commentLabel) {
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
