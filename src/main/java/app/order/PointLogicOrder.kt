package app.order

import app.language.model.LocaleItem
import com.talsano.surveys.entities.survey.surveyLogic.SurveyLogicOperator
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyLogicDateCondition
import com.talsano.surveys.entities.survey.surveyLogic.date.SurveyPointDateLogic
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyPointFormLogic
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyPointMatrixLogic
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyLogicMultipleCondition
import com.talsano.surveys.entities.survey.surveyLogic.multiple.SurveyPointMultipleLogic
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyLogicSingleCondition
import com.talsano.surveys.entities.survey.surveyLogic.single.SurveyPointSingleLogic
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyLogicTextCondition
import com.talsano.surveys.entities.survey.surveyLogic.text.SurveyPointTextLogic

/**
 * Orders lists by kind: 8 the language selection's rows, alphabetically by their native names; 11 a matrix
 * point's rules, those that name a column before those that take any column.
 * The other kinds order a point's branching rules so that a specific rule is tried before a catch-all
 * (HAS_ANY_VALUE) one listed above it; rules of one rank keep their order:
 * 9 a date point's rules, answered / not answered before any value;
 * 10 a form point's rules, those whose groups test the answers before those that hold whatever they are
 * (OR with a group of any value, AND of groups of any value only);
 * 12 a multiple-choice point's rules, exactly / all / any / none of the values before any value;
 * 14 a single-choice point's rules, is / is not one of the values before any value;
 * 15 a text point's rules, contains / does not contain before answered / not answered, then any value.
 */
class PointLogicOrder(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            8 -> compareValues((first as LocaleItem).name, (second as LocaleItem).name)
            9 -> compareValues((first as SurveyPointDateLogic).condition == SurveyLogicDateCondition.HAS_ANY_VALUE,
                (second as SurveyPointDateLogic).condition == SurveyLogicDateCondition.HAS_ANY_VALUE)
            10 -> compareValues(holdsAnyAnswers(first as SurveyPointFormLogic), holdsAnyAnswers(second as SurveyPointFormLogic))
            11 -> compareValues((first as SurveyPointMatrixLogic).columnId == null, (second as SurveyPointMatrixLogic).columnId == null)
            12 -> compareValues((first as SurveyPointMultipleLogic).condition == SurveyLogicMultipleCondition.HAS_ANY_VALUE,
                (second as SurveyPointMultipleLogic).condition == SurveyLogicMultipleCondition.HAS_ANY_VALUE)
            14 -> compareValues((first as SurveyPointSingleLogic).condition == SurveyLogicSingleCondition.HAS_ANY_VALUE,
                (second as SurveyPointSingleLogic).condition == SurveyLogicSingleCondition.HAS_ANY_VALUE)
            15 -> compareValues(textRank(first as SurveyPointTextLogic), textRank(second as SurveyPointTextLogic))
            else -> throw IllegalStateException("PointLogicOrder kind $kind")
        }

    private fun holdsAnyAnswers(rule: SurveyPointFormLogic): Boolean {
        val groups = rule.groups
        if (groups.isEmpty()) {
            return false
        }
        return if (rule.logicOperator == SurveyLogicOperator.OR) groups.any { it.condition == SurveyLogicTextCondition.HAS_ANY_VALUE }
        else groups.all { it.condition == SurveyLogicTextCondition.HAS_ANY_VALUE }
    }

    private fun textRank(rule: SurveyPointTextLogic): Int = when (rule.condition) {
        SurveyLogicTextCondition.HAS_ANY_VALUE -> 2
        SurveyLogicTextCondition.QUESTION_IS_ANSWERED, SurveyLogicTextCondition.QUESTION_IS_NOT_ANSWERED -> 1
        else -> 0
    }
}
