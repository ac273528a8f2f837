package com.talsano.surveys.entities.survey.surveyLogic.multiple;

/**
 * What a multiple-choice rule asks of the picked answers: exactly the values, all of them, any of
 * them, none of them, or anything (the catch-all).
 */
public enum SurveyLogicMultipleCondition {
    ANSWERS_ARE_EXACTLY,
    ANSWERS_CONTAIN_ALL,
    ANSWERS_CONTAIN_ANY,
    ANSWERS_CONTAIN_NONE,
    HAS_ANY_VALUE
}
