package com.talsano.surveys.entities.survey.questions.question.text;

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings;

/** Settings of a free-text question: only whether an answer is required. */
public class SurveyPointTextSettings extends SurveyQuestionPointSettings {
    public SurveyPointTextSettings(Boolean mandatory) {
        super(mandatory, false);
    }
}
