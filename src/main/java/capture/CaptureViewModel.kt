package capture

import androidx.lifecycle.ViewModel
import app.login.LoginApiClient
import box.ValueBox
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

    /** The capture buttons' state (camera.cropping.ButtonsState) the capture screen renders. */
    @JvmField
    val buttonsState = androidx.lifecycle.MutableLiveData<camera.cropping.ButtonsState?>()
}
