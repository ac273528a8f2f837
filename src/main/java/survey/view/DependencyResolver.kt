package survey.view

import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion
import conditions.SectionConditions

/**
 * Finds the questionnaire questions whose show-condition reads another question, and decides
 * whether such a question is to be shown or hidden for the current answers.
 */
object DependencyResolver {

    /** The questions among the given ones whose condition reads the question questionKey. */
    @JvmStatic
    fun findDependents(
        questions: List<QuestionnaireQuestion?>?,
        sectionKey: String?,
        questionKey: String?,
    ): ArrayList<QuestionnaireQuestion>? {
        if (questions == null || questionKey == null) return null
        val dependents = ArrayList<QuestionnaireQuestion>()
        for (question in questions) {
            if (question == null || question.key == questionKey) continue
            val condition = question.condition ?: continue
            if (SectionConditions.referencedKeys(condition).contains(questionKey)) dependents.add(question)
        }
        return dependents
    }

    /**
     * For a dependent question: (questions to hide, questions to show). The question is shown when
     * its condition holds for the answers (section key -> question key -> answer), hidden otherwise.
     */
    @JvmStatic
    fun resolveAnswer(
        question: QuestionnaireQuestion,
        answers: Map<String?, Any?>,
    ): Pair<List<QuestionnaireQuestion>, List<QuestionnaireQuestion>> {
        val sectionKey = answers.keys.firstOrNull()
        return if (SectionConditions.evaluate(question.condition, sectionKey, answers) == false) {
            Pair(listOf(question), emptyList())
        } else {
            Pair(emptyList(), listOf(question))
        }
    }
}
