package com.talsano.surveys.entities.survey.surveyLogic.matrix

import com.talsano.surveys.entities.models.MatrixAnswer

/** Whether the matrix's answers meet the rule: its row holds its column, or any column when it names none. */
@JvmName("isSatisfiedBy_AGWYiuQ")
internal fun SurveyPointMatrixLogic.isSatisfiedBy(answer: MatrixAnswer): Boolean {
    val column = columnId ?: return answer.hasColumnValueFor(answerId)
    return answer.getColumnValue(answerId) == column
}
