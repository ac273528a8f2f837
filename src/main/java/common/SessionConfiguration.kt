package common

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import faceauth.FaceAuthSettings
import locale.LocalizationRepository
import locale.Translations
import model.FlowStep
import partner.SessionFlowState
import results.ResultsUseCase
import steps.StepsHolder

/**
 * One session's configuration: its steps, settings, texts and partner info. A local session runs
 * without the backend (no requests are sent for it).
 */
class SessionConfiguration(
    var stepsHolder: StepsHolder,
    val localizationRepository: LocalizationRepository,
    val flowState: SessionFlowState,
    val isLocal: Boolean = false,
) {
    lateinit var settings: GallazaSettingsV2

    lateinit var resultsUseCase: ResultsUseCase

    lateinit var faceAuthSettings: FaceAuthSettings

    /** The step being captured. */
    val currentStep = MutableLiveData<FlowStep?>()

    /** The current step's texts. */
    val translations = MutableLiveData<Translations>()

    fun isLocalSession(): Boolean = isLocal
}
