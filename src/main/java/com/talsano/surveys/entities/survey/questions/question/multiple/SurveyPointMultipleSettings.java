package com.talsano.surveys.entities.survey.questions.question.multiple;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/** Settings of a multiple-choice question: whether at least one answer must be picked. */
public class SurveyPointMultipleSettings extends SurveyQuestionPointSettings {
    public SurveyPointMultipleSettings(Boolean mandatory, boolean commentMandatory) {
        super(mandatory, commentMandatory);
    }
}
