/*
 * Declares an abstract PointFragment subtype whose type argument must be a ColorScheme.
 */
package app.survey.point

import survey.PointFragment
import com.talsano.surveys.entities.survey.theme.ColorScheme

abstract class SplashRoute<T : ColorScheme> : PointFragment<T>()
