/*
 * Handles taps on the country list screen's info and back buttons. It works only through the
 * fragment's viewModel and the host activity. On back, the partner settings are checked in a fixed
 * order: a required provider selection comes before a required questionnaire. The activity's back
 * dispatcher runs only when neither is required. Each branch that raises an event returns at once,
 * so one tap has only one of the three outcomes.
 */
package app.survey.theme2

import android.view.View
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import app.flow.BooleanEvent

// Mode 0 handles the info button, any other mode the back button.
class CountrySelectionClickListener(
    val fragment: CountrySelectionFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The fragment's tag is stored before postFaceReady is called, so it is already
                // set when that call runs.
                fragment.viewModel.uiLiveDataHolder.tag = fragment.tag
                fragment.viewModel.postFaceReady(true)
            }
            else -> {
                fragment.viewModel.loggingUseCase.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "onBackPressed")

                // A null flowSettingsHolder or partnerInfo skips both checks and leads to the
                // plain back press.
                fragment.viewModel.flowSettingsHolder?.partnerInfo?.let {
                    if(it.providerSelectionRequired) {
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
        }
    }
}
