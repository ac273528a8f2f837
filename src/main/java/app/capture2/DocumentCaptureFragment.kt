/*
 * A base capture fragment that gathers its collaborators from the hosting BaseActivity and from
 * ViewModelProvider, and offers helpers to decode an image from a content Uri and to clear the
 * busy state. onCreate takes the activity's view model and logging handler. onViewCreated builds
 * the PermissionChecker and takes the activity's navigator as the capture view model. onStart runs
 * after onViewCreated, so captureController is already set when it refreshes isReady.
 */
package app.capture2

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activity.bridge.BaseActivity
import app.gallaza.ui.GallazaViewModel
import camera.CameraSettings
import capture.CaptureViewModel
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import androidx.appcompat.app.AlertDialog
import session.ErrorResponse
import app.flow.BooleanEvent
import permissions.PermissionChecker
import gallaza.ui.fragments.FreemiumLogoFragment

open class DocumentCaptureFragment : FreemiumLogoFragment() {

    lateinit var viewModel: GallazaViewModel
    lateinit var sessionState: CaptureViewModel
    lateinit var captureController: PermissionChecker
    lateinit var captureViewModel: CameraSettings
    lateinit var uploadState: ErrorResponse
    lateinit var loggingHandler: GallazaInternalLoggingHandlerUseCase
    var isReady: Boolean = false
    /**
     * The handler is bound to the main looper, so anything posted to it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var cameraHelper: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any activity that is not
        // a BaseActivity.
        viewModel = (activity as BaseActivity).viewModel
        loggingHandler = viewModel.loggingHandler
    }

    override fun onStart() {
        super.onStart()
        // This re-reads readiness each time the fragment starts again, not only when the view is
        // first created.
        isReady = captureController.isReady()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        captureController = PermissionChecker(this)
        sessionState = (activity as BaseActivity).navigator

        captureViewModel = ViewModelProvider(this).get(CameraSettings::class.java)
        isReady = captureController.isReady()
    }

    // region load Bitmap
    fun loadBitmap(imageUri: Uri): Bitmap {
        // ImageDecoder exists only from API 28, so older devices fall back to MediaStore.
        // requireContext throws if the fragment is detached.
        return if (Build.VERSION.SDK_INT < 28) {
            MediaStore.Images.Media.getBitmap(this.requireContext().contentResolver, imageUri)
        } else {
            val source = ImageDecoder.createSource(this.requireContext().contentResolver, imageUri)
            ImageDecoder.decodeBitmap(source)
        }
    }
    // endregion

    // region reset Loading State
    fun resetLoading() {
        // postValue lets this reset be called from a background thread as well as the UI thread.
        captureController.state = 3
        viewModel.uiLiveDataHolder.busy.postValue(BooleanEvent(false))
    }
    // endregion


    /** The camera screens' name for the capture view model ([sessionState]). */
    val cameraViewModel: CaptureViewModel
        get() = sessionState
}
