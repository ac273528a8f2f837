/*
 * Renders the back and submit buttons under a survey point and keeps them in step with the point's
 * validation. bindViews looks up the submit view. applyColors builds state-aware backgrounds and
 * text colors from the scheme. bindTexts picks the button labels from the lazily cast config and
 * attaches the click handlers. updateSubmitState turns a validation result into one of three
 * submit states. submitView is lateinit, so bindViews must run before the other three.
 */
package survey.submit

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.views.MicroSubmitView

import base.BaseSurveyFragment
import drawables.FocusDrawables
import submit.SubmitButtonsState
import submit.SubmitHidden
import submit.SubmitProgress
import submit.SubmitResult
import submit.SubmitState

internal class MicroSubmitFragment : BaseSurveyFragment<MicroColorScheme>() {

    /**
     * The cast runs on first access and is then cached, so a view model value of another type
     * throws ClassCastException at that first use, not at construction.
     */
    private val config by lazy {
        viewModel.value as SubmitFragmentConfig
    }

    lateinit var submitView: MicroSubmitView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(2131558484, container, false)
    }

    override fun applyColors(scheme: MicroColorScheme) {
        submitView.apply {
            val question = scheme.question
            d.setBackgroundColor(
                com.ixrevan.sentry.h_2.a(
                    255f,
                    MicroColorControlOpacity.Divider.opacityValue,
                    Color.red(question),
                    Color.green(question),
                    Color.blue(question)
                )
            )

            e.b = scheme
            val backContext = e.context
            // ColorStateList takes the first spec that matches, so enabled views get index 0 of
            // each color array and disabled views get index 1.
            val backStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val button = scheme.button
            val answer = scheme.answer
            // The enabled border uses the button color with an opacity argument of 1.0f. The
            // disabled border switches to the answer color at the outlined-disabled opacity.
            val borderColors = intArrayOf(
                com.ixrevan.sentry.h_2.a(
                    255f,
                    1.0f,
                    Color.red(button),
                    Color.green(button),
                    Color.blue(button)
                ),
                com.ixrevan.sentry.h_2.a(
                    255f,
                    MicroColorControlOpacity.OutlinedButtonBorderDisabled.opacityValue,
                    Color.red(answer),
                    Color.green(answer),
                    Color.blue(answer)
                )
            )
            val strokeWidth = backContext.resources.getDimensionPixelSize(2131166080)
            val backBorder = GradientDrawable()
            backBorder.shape = GradientDrawable.RECTANGLE
            backBorder.cornerRadius = backContext.resources.getDimension(2131166086)
            backBorder.setStroke(strokeWidth, ColorStateList(backStates, borderColors))
            val backFocused = FocusDrawables.createFocusDrawable(
                backContext,
                backContext.resources.getDimension(2131166086)
            )
            val backUnfocused = GradientDrawable()
            // Color 0 is fully transparent, so nothing is drawn around the button while it lacks
            // focus.
            backUnfocused.setColor(0)
            val backFocus = StateListDrawable()
            backFocus.addState(intArrayOf(android.R.attr.state_focused), backFocused)
            // The empty spec matches every state, so it must be added after the focused one.
            // StateListDrawable picks the first match and would otherwise never show the
            // highlight.
            backFocus.addState(intArrayOf(), backUnfocused)
            val backFocusInset = backContext.resources.getDimensionPixelSize(2131166081)
            // Layer 0, the border, is drawn first, and layer 1, the focus highlight, is drawn on
            // top of it.
            val backLayers = LayerDrawable(arrayOf<Drawable>(backBorder, backFocus))
            // The focus highlight reaches beyond the button's bounds.
            backLayers.setLayerInset(1, -backFocusInset, -backFocusInset, -backFocusInset, -backFocusInset)
            e.background = backLayers

            val textStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            // The channels are weighted 299, 597 and 114 and the sum is divided by 1000. White
            // gives 255 × 1010 / 1000 = 257.55, which is above 130, so the text is black. Pure
            // blue gives 29.07, so the text is white.
            val textBase = scheme.button
            // Dark text on light buttons, light text on dark ones.
            val textColor = if ((Color.red(textBase) * 299 + Color.green(textBase) * 597 + Color.blue(textBase) * 114)
                    .toDouble() / 1000 > 130.0
            ) {
                Color.BLACK
            } else {
                Color.WHITE
            }
            // Disabled text keeps the chosen black or white, but at the disabled-text opacity.
            val textColors = intArrayOf(
                textColor,
                com.ixrevan.sentry.h_2.a(
                    255f,
                    MicroColorControlOpacity.ButtonTextDisabled.opacityValue,
                    Color.red(textColor),
                    Color.green(textColor),
                    Color.blue(textColor)
                )
            )
            f.setTextColor(ColorStateList(textStates, textColors))

            val submitContext = this.context
            val fillStates = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val fillBase = scheme.button
            // The enabled fill is the raw button color, and the disabled fill is the same color at
            // the disabled-button opacity.
            val fillColors = intArrayOf(
                scheme.button,
                com.ixrevan.sentry.h_2.a(
                    255f,
                    MicroColorControlOpacity.ButtonDisabled.opacityValue,
                    Color.red(fillBase),
                    Color.green(fillBase),
                    Color.blue(fillBase)
                )
            )
            val submitFill = GradientDrawable()
            submitFill.shape = GradientDrawable.RECTANGLE
            // This uses the same corner dimension as the focus drawable below, so the highlight
            // follows the fill's rounded corners.
            submitFill.cornerRadius = submitContext.resources.getDimension(2131166086)
            submitFill.setColor(ColorStateList(fillStates, fillColors))
            val submitFocused = FocusDrawables.createFocusDrawable(
                submitContext,
                submitContext.resources.getDimension(2131166086)
            )
            val submitUnfocused = GradientDrawable()
            submitUnfocused.setColor(0)
            val submitFocus = StateListDrawable()
            submitFocus.addState(intArrayOf(android.R.attr.state_focused), submitFocused)
            submitFocus.addState(intArrayOf(), submitUnfocused)
            val submitFocusInset = submitContext.resources.getDimensionPixelSize(2131166081)
            val submitLayers = LayerDrawable(arrayOf<Drawable>(submitFill, submitFocus))
            // The negative inset matches the back button's, so both highlights extend equally past
            // their buttons.
            submitLayers.setLayerInset(1, -submitFocusInset, -submitFocusInset, -submitFocusInset, -submitFocusInset)
            f.background = submitLayers
        }
    }

    override fun bindTexts() {
        config.surveyMessages.let {
            val navigationBackText = requireContext().let { ctx ->
                val defaultText = ctx.getString(2131952619)
                // A null or blank configured back text falls back to the default string.
                it.navigationBackText.takeUnless { text -> text.isNullOrBlank() } ?: defaultText
            }

            val hasCta = config.point is SurveyCtaSurveyPoint
            val submitText = requireContext().let { ctx ->
                if (hasCta) {
                    // Example: a close CTA with blank button text and a null submitText ends at
                    // the close default string.
                    val ctaPoint = config.point as SurveyCtaSurveyPoint
                    // The default depends on the CTA type. Next and close settings each have their
                    // own string, and any other type, including null settings, uses a third.
                    val defaultText = when (ctaPoint.ctaSettings) {
                        is ButtonNextCtaSettings -> ctx.getString(2131952605)
                        is ButtonCloseCtaSettings -> ctx.getString(2131952603)
                        else -> ctx.getString(2131952604)
                    }
                    // The CTA's own text wins over the survey's submit text.
                    ctaPoint.ctaSettings?.buttonText.takeUnless { text -> text.isNullOrBlank() }
                        ?: it.submitText.takeUnless { text -> text.isNullOrBlank() }
                        ?: defaultText
                } else {
                    val defaultText = ctx.getString(2131952601)
                    // Points without a CTA ignore CTA settings and use submitText, or the default
                    // if submitText is null or blank.
                    it.submitText.takeUnless { text -> text.isNullOrBlank() } ?: defaultText
                }
            }

            val buttonsState = SubmitButtonsState(
                isCentered = config.forceCenterLayout,
                backText = navigationBackText,
                submitText = submitText
            )
            submitView.apply {
                g = buttonsState

                e.text = navigationBackText

                f.text = submitText
            }
        }

        submitView.setOnBackClick { onBackClicked() }
        submitView.setOnSubmitClick { onSubmitClicked() }
    }

    override fun bindViews(view: View) {
        submitView = view.findViewById(2131362142)
    }

    override fun updateSubmitState(state: QuestionValidationState) {
        // Back and submit are shown together unless this is a first point that was not seen before.
        val submitState: SubmitState = when {
            // The navigation branch is checked first, so hideDefaultSubmitButton has no effect
            // whenever it matches. A later point gets back enabled, with submit enabled by
            // isSuccess. A first point seen before gets back disabled. A first point never seen
            // falls through to hidden or a plain result.
            config.hasNavigationButtons && (!config.isFirstSurveyPoint || config.wasPointSeenBefore) ->
                SubmitProgress(backEnabled = !config.isFirstSurveyPoint, submitEnabled = state.isSuccess)
            state.hideDefaultSubmitButton -> SubmitHidden
            else -> SubmitResult(state.isSuccess)
        }
        submitView.setState(submitState)
    }
}
