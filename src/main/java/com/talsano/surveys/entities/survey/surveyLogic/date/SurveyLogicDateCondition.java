package com.talsano.surveys.entities.survey.surveyLogic.date;

/** What a date rule asks of the answer: a date given, none given, or anything (the catch-all). */
public enum SurveyLogicDateCondition {
    QUESTION_IS_ANSWERED,
    QUESTION_IS_NOT_ANSWERED,
    HAS_ANY_VALUE
}
