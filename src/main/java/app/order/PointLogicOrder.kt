package app.order

import app.language.model.LocaleItem
import com.talsano.surveys.entities.survey.surveyLogic.matrix.SurveyPointMatrixLogic

/**
 * Orders lists by kind: 8 the language selection's rows, alphabetically by their native names; 11 a matrix
 * point's rules, those that name a column before those that take any column.
 */
class PointLogicOrder(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        when (kind) {
            8 -> compareValues((first as LocaleItem).name, (second as LocaleItem).name)
            11 -> compareValues((first as SurveyPointMatrixLogic).columnId == null, (second as SurveyPointMatrixLogic).columnId == null)
            else -> throw IllegalStateException("PointLogicOrder kind $kind")
        }
}
