package com.talsano.surveys.entities.survey.surveyLogic.text;

/**
 * What a text rule (or a form group, for one field) asks of the answer: that it contains the
 * values, does not contain them, is given, is not given, or anything (the catch-all).
 */
public enum SurveyLogicTextCondition {
    ANSWER_CONTAINS,
    ANSWER_DOES_NOT_CONTAIN,
    QUESTION_IS_ANSWERED,
    QUESTION_IS_NOT_ANSWERED,
    HAS_ANY_VALUE
}
