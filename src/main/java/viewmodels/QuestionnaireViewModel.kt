package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.BooleanEvent
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.Questionnaire
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSection
import conditions.SectionConditions

/**
 * Where the user is in the questionnaire: the loaded questionnaire, the section shown, and the
 * sections shown before it (for going back). Sections whose condition is false for the answers,
 * or that have no visible question, are skipped in both directions.
 */
class QuestionnaireViewModel : ViewModel() {
    /** Rows were inserted or removed: the progress ("2/4") is counted again. */
    @JvmField
    val refreshEvent = MutableLiveData<BooleanEvent>()

    @JvmField
    val progressLiveData = refreshEvent

    /** A question was inserted below the last row: the list scrolls down. */
    @JvmField
    val insertedAtEndEvent = MutableLiveData<BooleanEvent>()

    @JvmField
    val titleLiveData = insertedAtEndEvent

    var questionnaire: Questionnaire? = null
    var currentSection: QuestionnaireSection? = null
    var sectionIndex: Int = 0
    var questionIndex: Int = 0

    /** Indices of the sections shown before the current one, the latest last. */
    private val history = ArrayList<Int>()

    val historySize: Int
        get() = history.size

    /** Zero-based position of the current section among the sections shown so far. */
    val currentIndex: Int
        get() = history.size

    val currentQuestion: QuestionnaireSection
        get() = currentSection!!

    /** Keys of the questions of the current section. */
    fun getFormFieldKeys(): List<String?> = currentSection?.questions.orEmpty().map { it.key }

    fun visibleKeys(): List<String?> = getFormFieldKeys()

    /** The questions of the section (the current one when null) whose condition is not false. */
    fun getVisibleQuestions(section: QuestionnaireSection?, answers: Map<String?, Any?>?): List<QuestionnaireQuestion> {
        val shown = section ?: currentSection ?: return emptyList()
        return shown.questions.orEmpty().filter {
            SectionConditions.evaluate(it.condition, shown.key, answers) != false
        }
    }

    private fun isShown(section: QuestionnaireSection, answers: Map<String?, Any?>?): Boolean =
        SectionConditions.evaluate(section, answers) != false && getVisibleQuestions(section, answers).isNotEmpty()

    /**
     * Moves to the next section that is shown for the answers. True when there was one; false
     * when the current section is the last, so the questionnaire is to be submitted.
     */
    fun isLastSection(answers: Map<String?, Any?>?): Boolean {
        val sections = questionnaire?.sections ?: return false
        for (index in sectionIndex + 1 until sections.size) {
            if (isShown(sections[index], answers)) {
                history.add(sectionIndex)
                moveTo(index, sections[index])
                return true
            }
        }
        return false
    }

    /**
     * Moves back to the latest earlier section that is still shown for the answers. True when
     * there was one.
     */
    fun isSectionValid(answers: Map<String?, Any?>?): Boolean {
        val sections = questionnaire?.sections ?: return false
        while (history.isNotEmpty()) {
            val index = history.removeAt(history.size - 1)
            if (index in sections.indices && isShown(sections[index], answers)) {
                moveTo(index, sections[index])
                return true
            }
        }
        return false
    }

    private fun moveTo(index: Int, section: QuestionnaireSection) {
        sectionIndex = index
        questionIndex = 0
        currentSection = section
    }
}
