/*
 * Builds the poll card for a survey point once its layout exists. setupView applies the color
 * scheme, binds the card, content, header and footer views, wires the close and powered-by clicks,
 * and tints the content background. It then hands the fragment to the presenter, binds the header
 * and decides whether the footer shows. The view fields are lateinit and assigned only in
 * setupView, so reading one before it runs throws UninitializedPropertyAccessException.
 */
package survey.submit

import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import insets.WindowInsetsHandler
import androidx.core.view.ViewCompat

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.views.MicroSurveyFooter
import com.talsano.surveys.presentation.base.views.MicroSurveyHeader

import survey.point.PointContext
import app.survey.points.PointOptions
import survey.view.SurveyViewUtils

internal class MicroPollFragment : SurveyPointFragment(2131558485) {
    lateinit var cardView: CardView
    lateinit var contentLayout: ConstraintLayout
    lateinit var header: MicroSurveyHeader
    lateinit var footer: MicroSurveyFooter


    override fun setupView(
        view: View,
        context: PointContext,
        options: PointOptions,
        colorScheme: MicroColorScheme
    ) {

        super.applyColorScheme(context, colorScheme)

        ViewCompat.setOnApplyWindowInsetsListener(view, WindowInsetsHandler(8))

        cardView = view.findViewById(2131362152)
        contentLayout = view.findViewById(2131362150)
        header = view.findViewById(2131362144)
        footer = view.findViewById(2131362146)

        header.setOnCloseButtonListener { context.closeSurvey() }
        footer.setOnPoweredByClick { onPoweredByClicked() }

        SurveyViewUtils.applyCardSpacing(cardView, !context.isModal)

        // Both containers take their clipChildren flag from the same option, so drawing past child
        // bounds is allowed or cut off for both at once.
        view.findViewById<ViewGroup>(2131362150).clipChildren = options.clipChildrenEnabled
        view.findViewById<ViewGroup>(2131362145).clipChildren = options.clipChildrenEnabled

        // SRC_IN keeps the drawable's own shape and alpha but replaces its color with the scheme
        // background.
        contentLayout.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorScheme.background, BlendModeCompat.SRC_IN)

        header.a(colorScheme)

        footer.a(colorScheme)

        // These run only after all four lateinit view fields are assigned above.
        presenter.configureUI(this)
        presenter.setupListeners(this)

        SurveyViewUtils.bindHeader(header, context, presenter.point)
        // The footer stays hidden unless the survey settings allow it.
        val hideFooter = context.surveyInternal?.settings?.hideFooter ?: true
        // A null survey or null settings leaves hideFooter true, so the footer is GONE.
        footer.visibility = if (hideFooter) View.GONE else View.VISIBLE
    }
}
