package com.talsano.surveys.entities.survey;

/**
 * The survey's own texts for its points: the label shown when a required point has no answer, and the
 * placeholder of a comment input. Either is null when the survey does not set it.
 */
public class SurveyMessages {
    private final String answerRequiredText;
    private final String inputTextPlaceholder;

    public SurveyMessages(String answerRequiredText, String inputTextPlaceholder) {
        this.answerRequiredText = answerRequiredText;
        this.inputTextPlaceholder = inputTextPlaceholder;
    }

    public String getAnswerRequiredText() {
        return answerRequiredText;
    }

    public String getInputTextPlaceholder() {
        return inputTextPlaceholder;
    }
}
