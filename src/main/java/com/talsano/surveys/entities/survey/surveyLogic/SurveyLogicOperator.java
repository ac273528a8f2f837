package com.talsano.surveys.entities.survey.surveyLogic;

/**
 * How a rule joins its values or groups: OR holds when one of them holds, AND when all of them do
 * (a text rule's "contains a OR b", a form rule's groups).
 */
public enum SurveyLogicOperator {
    OR,
    AND
}
