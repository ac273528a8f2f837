/*
 * Handles the predefined-country screen's info, back and continue buttons. Info and back work as
 * on the country list screen, apart from the log message. Back raises the provider selection event
 * first, then the questionnaire event, and uses the activity's back dispatcher only when neither
 * partner flag is set. Continue makes no country request of its own: it disables the back button,
 * starts the session and result polling, tells the upload coordinator a country was chosen, and
 * navigates onward when document selection is shown.
 */
package app.survey.theme2

import android.view.View
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import app.flow.BooleanEvent
import identification.CybeDex

// Mode 0 handles the info button, 1 the back button, any other mode the continue button.
class PredefinedCountryClickListener(
    val fragment: PredefinedCountryFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                fragment.viewModel.uiLiveDataHolder.tag = fragment.tag
                fragment.viewModel.postFaceReady(true)
            }
            1 -> {
                fragment.viewModel.loggingUseCase.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "onBackPressed Predefined")

                // A null flowSettingsHolder or partnerInfo skips both checks and goes straight to
                // the back press.
                fragment.viewModel.flowSettingsHolder?.partnerInfo?.let {
                    if (it.providerSelectionRequired) {
                        fragment.viewModel.uiLiveDataHolder.providerSelectionEvent.value = BooleanEvent(true)
                        return
                    }
                }

                fragment.viewModel.flowSettingsHolder?.partnerInfo?.let {
                    if (it.isQuestionnaireRequired) {
                        fragment.viewModel.uiLiveDataHolder.questionnaireEvent.value = BooleanEvent(true)
                        return
                    }
                }

                (fragment.activity as GallazaMainActivity).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The back button stays unclickable and unfocusable after this, because nothing
                // here turns it back on.
                fragment.backButton.isClickable = false
                fragment.backButton.isFocusable = false

                fragment.viewModel.loggingUseCase.logEvent(
                    GallazaLoggingTypeEnum.COUNTRYSELECTION.tag,
                    "beginIdentificationPressed Predefined"
                )

                // SessionStartCallbacks.predefinedCountry receives the start result, and polling
                // begins right away without waiting for it.
                fragment.viewModel.startSession(SessionStartCallbacks.predefinedCountry)
                fragment.viewModel.pollResults()

                (fragment.viewModel.uploadCoordinator as CybeDex).onCountrySelected()

                // A null result counts as false and skips the navigation.
                if (fragment.viewModel.isDocumentSelectionShown() == true) {
                    (fragment.activity as GallazaMainActivity).navigator.navigate()
                }
            }
        }
    }
}
