package com.talsano.surveys.entities.survey.questions.question.date;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/** Settings of a date question: whether a date, and a comment when the point takes one, are required. */
public class SurveyPointDateSettings extends SurveyQuestionPointSettings {
    public SurveyPointDateSettings(Boolean mandatory, boolean commentMandatory) {
        super(mandatory, commentMandatory);
    }
}
