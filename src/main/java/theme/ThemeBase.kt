/*
 * Abstract PointFragment base whose scheme type must be a ColorScheme; it adds no members.
 */
package theme

import com.talsano.surveys.entities.survey.theme.ColorScheme
import survey.PointFragment

abstract class ThemeBase<T : ColorScheme> : PointFragment<T>() {
}
