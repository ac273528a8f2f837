package com.talsano.surveys.entities.survey.questions.question.single;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/** Settings of a single-choice question: whether an answer, and a comment its answer asks for, are required. */
public class SurveyPointSingleSettings extends SurveyQuestionPointSettings {
    public SurveyPointSingleSettings(Boolean mandatory, boolean commentMandatory) {
        super(mandatory, commentMandatory);
    }
}
