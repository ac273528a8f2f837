/*
 * Keeps screen state for a camera onboarding flow in one ViewModel: LiveData for loading and
 * camera events and the instruction list, a DocumentConfig, and a Compose state for the
 * waiting-duration UI model, which starts as empty text with zero.
 */
package app.dradavan

import app.document.DocumentConfig
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gallaza.gallazaSdk.features.confirmation.consts.ConstsOnBoardingView
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.Step
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfo
import app.ui.UiStateDefault

class DradaVan : ViewModel() {
    @JvmField val loadingEvent = MutableLiveData<Any>()
    val faceDetectionState = DocumentConfig()
    val cameraEvent = MutableLiveData<Any>()
    val waitingDurationState: MutableState<UiStateDefault> = mutableStateOf(UiStateDefault("", 0))

    companion object {
        @JvmStatic
        fun getWaitingDuration(docType: String?, partnerInfo: PartnerInfo): Int {
            return if (docType == Step.FACE.jsonName) {
                if (partnerInfo.zoomLiveliness) ConstsOnBoardingView.cameraOnBoardingLivenessWaitingDuration
                else ConstsOnBoardingView.cameraOnBoardingFaceWaitingDuration
            } else ConstsOnBoardingView.cameraOnBoardingDocumentWaitingDuration
        }
    }

    /** The instruction lines of the current step (a List of texts) for the instruction screen's list. */
    val instructionState = MutableLiveData<Any?>()
}
