/*
 * Shows a survey point's question card, with the title, introduction and a required-answer label
 * between a header and a footer. setupView applies the color scheme, binds every view and wires
 * the close and powered-by clicks. It colors the texts from the scheme's question color and lets
 * the presenter configure the fragment. It then fills the texts from the presenter's point, binds
 * the header and decides footer visibility.
 */
package survey.submit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import drawables.FocusDrawables
import insets.WindowInsetsHandler
import util.StringDefaults
import textutils.TextViewUtils
import androidx.core.view.ViewCompat

import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.views.MicroSurveyFooter
import com.talsano.surveys.presentation.base.views.MicroSurveyHeader

import survey.point.PointContext
import app.survey.points.PointOptions
import survey.view.SurveyViewUtils

internal class MicroSurveyFragment : SurveyPointFragment(2131558486) {
    lateinit var cardView: CardView
    lateinit var contentLayout: ConstraintLayout
    lateinit var header: MicroSurveyHeader
    lateinit var titleView: TextView
    lateinit var introView: TextView
    lateinit var requiredView: TextView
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
        titleView = view.findViewById(2131362151)
        introView = view.findViewById(2131362147)
        requiredView = view.findViewById(2131362143)
        footer = view.findViewById(2131362146)

        header.setOnCloseButtonListener { context.closeSurvey() }
        footer.setOnPoweredByClick { onPoweredByClicked() }

        SurveyViewUtils.applyCardSpacing(cardView, context.isModal.not())

        // Both containers follow the one clipChildren option.
        view.findViewById<ViewGroup>(2131362153).clipChildren = options.clipChildrenEnabled
        view.findViewById<ViewGroup>(2131362145).clipChildren = options.clipChildrenEnabled

        contentLayout.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(colorScheme.background, BlendModeCompat.SRC_IN)

        header.a(colorScheme)

        // Title and intro get a focus background and use the question color for both text and
        // links, so links do not stand out by color.
        titleView.background = FocusDrawables.createFocusDrawable(requireContext(), 0f)
        titleView.setTextColor(colorScheme.question)
        titleView.setLinkTextColor(colorScheme.question)

        introView.background = FocusDrawables.createFocusDrawable(requireContext(), 0f)
        introView.setTextColor(colorScheme.question)
        introView.setLinkTextColor(colorScheme.question)

        requiredView.setTextColor(colorScheme.question)

        footer.a(colorScheme)

        // These run only after all seven lateinit view fields are assigned above.
        presenter.configureUI(this)
        presenter.setupListeners(this)
        presenter.point.let { point ->
            TextViewUtils.setFormattedText(titleView, context.taggedDispatcher.applyReplacements(point.title))
            TextViewUtils.setFormattedText(introView, context.taggedDispatcher.applyReplacements(point.introduction))

            requiredView.run {
                // The label shows only for mandatory points that are not CTA points and whose
                // answer type is not "date". For example, a mandatory date question hides it.
                visibility = if (point.isMandatory && point !is SurveyCtaSurveyPoint && point.answerType != "date") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The text comes from the localization, with the packaged string passed as the
                // default.
                text = StringDefaults.orDefault(
                    presenter.presenterComponents.localization.answerRequiredText,
                    getString(2131952600)
                )
            }
        }

        SurveyViewUtils.bindHeader(header, context, presenter.point)
        // The footer stays hidden unless the survey settings allow it.
        val hideFooter = context.surveyInternal?.settings?.hideFooter ?: true
        // A missing survey or missing settings leaves hideFooter true, which hides the footer.
        footer.visibility = if (hideFooter) View.GONE else View.VISIBLE
    }
}
