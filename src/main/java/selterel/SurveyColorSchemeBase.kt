/*
 * Abstract base that limits PointFragment's type parameter to ColorScheme subtypes and adds no
 * members.
 */
package selterel

import com.talsano.surveys.entities.survey.theme.ColorScheme
import survey.PointFragment

abstract class SurveyColorSchemeBase<T : ColorScheme> : PointFragment<T>()
