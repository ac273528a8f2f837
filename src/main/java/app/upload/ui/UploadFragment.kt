package app.upload.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.j0
import app.navigation.BackPressHandler
import app.activity.bridge.BaseActivity
import app.privacy.FragmentCallback
import capture.CaptureViewModel
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.idenfycore.ui.customviews.CustomViewHolder
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.uicomponents.GallaZaButton
import com.gallaza.gallazaSdk.uicomponents.uploadviewcropping.InstaCropperView
import gallaza.ui.fragments.FreemiumLogoFragment
import steps.ResourceMessage
import steps.TextMessage
import app.gallaza.ui.GallazaViewModel

/**
 * The UploadFragment shows the picked image in a cropper view together with a status text,
 * a back button, an image button and a submit button, and logs upload session events.
 */
class UploadFragment : FreemiumLogoFragment() {
    private var rootView: View? = null
    private var imageView: ImageView? = null
    private var statusText: TextView? = null
    private var backButton: AppCompatImageView? = null
    private var submitButton: GallaZaButton? = null
    private var cropperView: InstaCropperView? = null
    private lateinit var viewModel: GallazaViewModel
    private lateinit var sessionProcessor: CaptureViewModel
    private var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null

    private val uploadBackCallback: BackPressHandler = FragmentCallback(this, 19)

    /** The picker for another image: the picked image's URI goes where the cropper reads it; a cancelled pick changes nothing. */
    private val imagePicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.cameraHolder.cameraLiveData.setValue(it) }
    }

    override fun getBackCallback(): androidx.activity.OnBackPressedCallback = uploadBackCallback

    /**
     * The camera is re-enabled only after j0.e has run on the fragment manager. This throws
     * ClassCastException if the host is not an GallazaMainActivity.
     */
    fun dismissSession() {
        val supportFragmentManager = (activity as GallazaMainActivity).supportFragmentManager
        j0.e(supportFragmentManager)
        viewModel.setCameraActive(true)
    }

    /**
     * Creates the view for this fragment, which consists of a root view, status text view, back button, submit button, cropper view, ImageView,
     * a background image and a custom view holder.
     *
     * This fragment inflates the upload layout and keeps references to its views.
     *
     * @param inflater the inflated instance of the layout class
     * @param container the parent view that this fragment's UI should be attached to
     * @param savedInstanceState the saved instance state of the fragment
     * @return the root view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflater.inflate(R.layout.fragment_upload, container, false).also {
            rootView = it
            statusText = it.findViewById(R.id.upload_status_text)
            backButton = it.findViewById(R.id.back_button)
            submitButton = it.findViewById(R.id.submitButton)
            cropperView = it.findViewById(R.id.upload_image)
            imageView = it.findViewById(R.id.example_image)
            it.findViewById<ImageView>(R.id.upload_image_bg)
            it.findViewById<CustomViewHolder>(R.id.custom_view_holder)
        }
        return rootView
    }

    /**
     * Calls the superclass's onDestroy() method and logs an event related to the destruction of the fragment
     */
    override fun onDestroy() {
        super.onDestroy()
        // loggingUseCase is assigned only in onViewCreated, so nothing is logged if the view was
        // never created.
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, "onDestroy")
    }

    /**
     * Clears any references to the UI elements to prevent memory leaks
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so these references are dropped here. Later calls
        // through them use ?. and become no-ops.
        rootView = null
        cropperView = null
        backButton = null
        submitButton = null
        statusText = null
        imageView = null
    }

    /**
     * Only calls the superclass's onPause() method.
     */
    override fun onPause() {
        super.onPause()

    }

    /**
     * Logs an event once the fragment is resumed
     */
    override fun onResume() {
        super.onResume()
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, "onResume")
    }

    /**
     * Only calls the superclass's onStart() method.
     */
    override fun onStart() {
        super.onStart()

    }

    /**
     * Only calls the superclass's onStop() method.
     */
    override fun onStop() {
        super.onStop()

    }

    /**
     * Sets the viewModel and sessionProcessor fields from the activity, initializes the loggingUseCase via the viewModel,
     * sets click listeners for the backButton, imageView and submitButton, observes the status text and the picked image,
     * and updates the freemium logo
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both activity casts require the host to be an GallazaMainActivity that is also a
        // BaseActivity, otherwise they throw. The lateinit fields are set only here, so
        // dismissSession before this point throws UninitializedPropertyAccessException.
        viewModel = (activity as GallazaMainActivity).viewModel
        sessionProcessor = (activity as BaseActivity).navigator
        loggingUseCase = viewModel.loggingUseCase

        backButton?.setOnClickListener(UploadClickListener(this, 0))
        imageView?.setOnClickListener(UploadClickListener(this, 1))
        submitButton?.setOnClickListener(UploadClickListener(this, 2))

        // Observing with viewLifecycleOwner stops these callbacks once the view is destroyed, so
        // they never write into views that onDestroyView has nulled. A null event is ignored.
        viewModel.viewModelState.statusLiveData.observe(viewLifecycleOwner) { statusEvent ->
            statusEvent ?: return@observe
            // A ResourceMessage holds a string resource id resolved through getString. Any other
            // message type leaves the text unchanged.
            when (val message = statusEvent.message) {
                is ResourceMessage -> statusText?.text = getString(message.stringResId)
                is TextMessage -> statusText?.text = message.text
            }
        }

        // A null URI is logged with a Throwable attached and leaves the cropper showing whatever
        // it already had.
        viewModel.cameraHolder.cameraLiveData.observe(viewLifecycleOwner) { imageUri ->
            imageUri?.let {
                cropperView?.setImageUri(it)
                loggingUseCase?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, "imageURIisSet")
            } ?: loggingUseCase?.logEvent(
                GallazaLoggingTypeEnum.UPLOADSESSION.tag,
                "imageURIisNull",
                Throwable("imageURIisNull")
            )
        }

        // flowSettingsHolder may be null, in which case null partner info is passed on.
        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo, view)
    }

    /**
     * The buttons' actions (UploadClickListener): 0 back closes the upload screen, 1 the image
     * opens the picker for another one, 2 submit moves the capture flow on with the picked image.
     */
    fun onUploadClick(kind: Int) {
        when (kind) {
            0 -> {
                loggingUseCase?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, "backButtonPressed")
                dismissSession()
            }
            1 -> {
                loggingUseCase?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, "imagePressed")
                try {
                    imagePicker.launch("image/*")
                } catch (e: android.content.ActivityNotFoundException) {
                    loggingUseCase?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, "noImagePicker", e)
                }
            }
            else -> {
                loggingUseCase?.logEvent(GallazaLoggingTypeEnum.UPLOADSESSION.tag, "submitButtonPressed")
                submitButton?.isEnabled = false
                sessionProcessor.navigate()
            }
        }
    }
}
