/*
 * Wraps a map from answer id to chosen column id for a matrix question.
 */
package com.talsano.surveys.entities.models

import com.talsano.surveys.infrastructure.network.SurveyAnswer

@JvmInline
internal value class MatrixAnswer(private val answerToColumnIds: Map<Long, Long>) {
    constructor(vararg answerToColumnIds: Pair<Long, Long>) : this(mapOf(*answerToColumnIds))

    fun getColumnValue(answerId: Long): Long? = answerToColumnIds[answerId]

    fun hasColumnValueFor(answerId: Long): Boolean = getColumnValue(answerId) != null

    companion object {
        @JvmName("fromRawAnswers_yWLOJ_k")
        fun fromRawAnswers(surveyAnswers: List<SurveyAnswer>): MatrixAnswer {
            // Only the first answer's content is checked; a null there, or an empty list, gives an
            // empty map.
            return if (surveyAnswers.firstOrNull()?.content == null)
                MatrixAnswer(emptyMap())
            else {
                // Each content becomes a Long; a later answer with the same questionAnswerId
                // replaces an earlier one.
                MatrixAnswer(surveyAnswers.associate { it.questionAnswerId to it.content.toLong() })
            }
        }
    }
}
