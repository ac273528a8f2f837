package com.talsano.surveys.entities.survey

import com.talsano.surveys.entities.survey.theme.Theme

/**
 * A survey being answered: its id, the language it is shown in, its name, and how many of its points have
 * been answered so far (raised on each submitted answer, lowered when the user goes back), and the
 * theme and display settings the workspace gives it (null: none given).
 */
class Survey(
    val id: String,
    val languageCode: String?,
    val name: String = "",
    val theme: Theme? = null,
    val settings: SurveySettings? = null,
) {
    var answerCount: Int = 0
        private set

    fun incrementAnswerCount() {
        answerCount++
    }

    fun decrementAnswerCount() {
        if (answerCount > 0) answerCount--
    }
}
