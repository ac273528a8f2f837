package com.talsano.surveys.entities.survey.questions.question.rating.csat;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/** Settings of a CSAT question: whether an answer, and a comment once an answer is picked, are required. */
public class SurveyPointCsatSettings extends SurveyQuestionPointSettings {
    public SurveyPointCsatSettings(Boolean mandatory, boolean commentMandatory) {
        super(mandatory, commentMandatory);
    }
}
