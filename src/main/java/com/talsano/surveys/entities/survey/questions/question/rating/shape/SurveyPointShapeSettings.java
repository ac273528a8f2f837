package com.talsano.surveys.entities.survey.questions.question.rating.shape;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/**
 * Settings of a shape-rating question: the shape drawn for each answer, the texts at both ends of
 * the scale and the comment field's label.
 */
public class SurveyPointShapeSettings extends SurveyQuestionPointSettings {
    private final String shape;
    private final String leftText;
    private final String rightText;
    private final String commentLabel;

    public SurveyPointShapeSettings(Boolean mandatory, boolean commentMandatory, String shape, String leftText, String rightText, String commentLabel) {
        super(mandatory, commentMandatory);
        this.shape = shape;
        this.leftText = leftText;
        this.rightText = rightText;
        this.commentLabel = commentLabel;
    }

    /** The shape's name, e.g. "star" or "heart". */
    public String getShape() {
        return shape;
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
