package capture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import answers.AnswerValue
import app.login.LoginApiClient
import box.ValueBox
import camera.cropping.ButtonsState
import kotlinx.coroutines.flow.MutableStateFlow
import login.CoroutineConfig
import processing.FrameProcessor
import transform.Transformer

/**
 * The capture screens' view model (ComponentFactory 4, held by the activity as its navigator):
 * the cropping area, the frame processing, and the screens' way forward and back, which go
 * through the activity's view model ([verificationViewModel]; ComponentFactory 4 sets
 * [navigateAction] and [backAction] on it).
 */
class CaptureViewModel(
    @JvmField val coroutineConfig: CoroutineConfig,
    @JvmField val croppingBox: ValueBox,
    @JvmField val verificationViewModel: ViewModel,
    @JvmField val frameProcessor: FrameProcessor,
    @JvmField val sessionService: LoginApiClient,
    @JvmField val transformer: Transformer
) : ViewModel() {

    /** Opens the next screen after the country (the document selection). */
    @JvmField
    var navigateAction: Runnable? = null

    /** The back action of the view model's back-action provider. */
    @JvmField
    var backAction: Runnable? = null

    /** The cropping area the box was filled with. */
    val croppingArea: Any?
        get() = croppingBox.value

    /** On from the country: the document selection opens (PredefinedCountryClickListener). */
    fun navigate() {
        navigateAction?.run()
    }

    /** Back from a capture or instruction screen (InstructionFragment). */
    fun goBack() {
        backAction?.run()
    }

    /** A captured frame, transformed, goes through the frame processor to [onFrame]. */
    fun processFrame(frame: Any?, onFrame: (Any?) -> Unit): Boolean =
        frameProcessor.process(transformer.invoke(frame), onFrame)

    /** The capture session's answer: pending while a photo is taken, then the image to show. */
    @JvmField
    val captureFlow = MutableStateFlow<AnswerValue?>(null)

    /** The external capture check's text, on partners that use one. */
    @JvmField
    val externalCaptureFlow = MutableStateFlow<String?>(null)

    /** The camera's capture state as it changes (pending, then the image). */
    @JvmField
    val captureStateLive = MutableLiveData<AnswerValue?>()

    /** The captured photo that waits for the user's confirmation. */
    @JvmField
    val pendingData = MutableLiveData<AnswerValue?>()

    /** The answer whose image is on show. */
    @JvmField
    val resultData = MutableLiveData<AnswerValue?>()

    /** Which of the camera screen's buttons can be used. */
    @JvmField
    val flowEvents = MutableLiveData<ButtonsState>()

    /** The label the session's uploads are sent under. */
    @JvmField
    var sessionLabel: String? = null

    /** The captured image is on show: it becomes the result. */
    fun onImageDisplayed() {
        resultData.value = captureFlow.value
    }
}
