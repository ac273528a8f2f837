/*
 * Narrows StyleBase to ColorScheme types as a shared abstract base.
 */
package app.survey.theme

import app.styles.StyleBase
import com.talsano.surveys.entities.survey.theme.ColorScheme

abstract class ColorSchemeBase<T : ColorScheme> : StyleBase<T>()
