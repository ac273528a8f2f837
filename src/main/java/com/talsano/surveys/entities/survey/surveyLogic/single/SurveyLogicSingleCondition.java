package com.talsano.surveys.entities.survey.surveyLogic.single;

/** What a single-choice rule asks of the picked answer: one of the values, none of them, or any (the catch-all). */
public enum SurveyLogicSingleCondition {
    ANSWER_IS,
    ANSWER_IS_NOT,
    HAS_ANY_VALUE
}
