package app.uimodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.idenfycore.presentation.models.InstructionEnum

/** A title and the subtitle shown under it, as string resources. */
data class TitleText(val titleRes: Int, val subtitleRes: Int)

/** The hint shown over the preview, as a string resource. */
data class HintText(val textRes: Int)

/** The capture button's title: a string resource, or a text given as it is when there is no resource. */
data class ButtonText(val textRes: Int?, val text: String?)

/**
 * What the camera screen of a step shows: the frame's aspect ratio (height / width), the
 * instruction, the step's name, the title and subtitle texts, the hint, the button title, and
 * four switches, all off for the face step: whether the frame, the flash button, the help button
 * and the retake button are shown.
 */
data class CameraScreenState(
    val frameAspectRatio: Float,
    val instruction: InstructionEnum,
    val stepName: String,
    val title: TitleText,
    val subtitle: TitleText,
    val hint: HintText,
    val button: ButtonText,
    val isFrameVisible: Boolean,
    val isFlashVisible: Boolean,
    val isHelpVisible: Boolean,
    val isRetakeVisible: Boolean
)

/** The camera screens' state the session view model holds. */
class CameraUiState {
    /** The current step's camera screen; the face-authentication camera sets it for its single face step. */
    val cameraScreenState: LiveData<CameraScreenState> = MutableLiveData()
}
