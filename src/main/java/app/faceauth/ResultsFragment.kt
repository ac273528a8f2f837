/*
 * Shows the outcome of a face authentication attempt using results held in the host activity's
 * GallazaViewModel. In onViewCreated, the chosen authentication method decides which response is
 * checked, and the result fills the shared title, subtitle and icon through showSuccess or
 * showFailure. A missing method is logged and reported as an error instead. The retry button hands
 * control back through the activity's back-press dispatch. Lifecycle logging depends on
 * onViewCreated having copied the logging use case from the view model first.
 */
package app.faceauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.activity.bridge.BaseActivity
import gallaza.face.viewmodel.FaceAuthenticationViewModel
import app.gallaza.ui.GallazaViewModel
import app.ui.extensions.setOnClickAction
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.faceauthentication.domain.models.FaceAuthenticationMethod
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.uicomponents.GallaZaButton
import gallaza.ui.fragments.FreemiumLogoFragment
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import app.navigation.BackPressHandler
import com.gallaza.gallazaSdk.R

class ResultsFragment : FreemiumLogoFragment() {

    /**
     * Stays null until onViewCreated copies it from the activity view model, so the safe calls in
     * the lifecycle hooks log nothing before that point.
     */
    private var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null
    private val contentState: OnBackPressedCallback = BackPressHandler(true, 0)

    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    /**
     * This is nullable and looked up with findViewById, unlike the other views fetched with
     * requireViewById, which throw when the id is missing. Icon updates are silently skipped when
     * this view is absent.
     */
    private var imageView: ImageView? = null
    private lateinit var retryButton: GallaZaButton

    private lateinit var activityViewModel: GallazaViewModel
    private lateinit var errorHandler: FaceAuthenticationViewModel

    override fun getBackCallback() = contentState

    override fun onCreateView(layoutInflater: LayoutInflater, frameLayout: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_face_authentication_results, frameLayout, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loggingUseCase?.logEvent(
            GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag,
            "Results - onDestroy"
        )
    }

    override fun onResume() {
        super.onResume()
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag, "Results - onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both casts throw if the host is not a FaceAuthenticationActivity, so this fragment only
        // works inside that activity.
        activityViewModel = (activity as FaceAuthenticationActivity).getGallazaViewModel()
        errorHandler = (activity as FaceAuthenticationActivity).getFaceAuthenticationViewModel()

        loggingUseCase = activityViewModel.loggingUseCase

        titleView = ViewCompat.requireViewById(view, R.id.results_title)
        subtitleView = ViewCompat.requireViewById(view, R.id.results_text)
        imageView = view.findViewById(R.id.results_image)
        retryButton = ViewCompat.requireViewById(view, R.id.button_retry_authentication)

        when (activityViewModel.faceAuthSettings.method) {
            // A null livenessResponse counts as failure because null == true is false. For
            // example, matchLevel true with success false also shows the failure screen.
            FaceAuthenticationMethod.ACTIVE_LIVENESS ->
                if (activityViewModel.faceAuthSettings.livenessResponse?.matchLevel == true &&
                    activityViewModel.faceAuthSettings.livenessResponse?.success == true
                ) {
                    showSuccess()
                } else {
                    showFailure()
                }

            // Both a passed liveness check and a successful match are required for success
            FaceAuthenticationMethod.FACE_MATCHING ->
                if (activityViewModel.faceAuthSettings.faceMatchingResponse?.livenessSuccess == true &&
                    activityViewModel.faceAuthSettings.faceMatchingResponse?.success == true
                ) {
                    showSuccess()
                } else {
                    showFailure()
                }

            // With no method set, neither result screen is applied. The problem is logged and then
            // reported through the face authentication view model, with the host cast to
            // BaseActivity.
            null -> {
                loggingUseCase?.logEvent(
                    GallazaLoggingTypeEnum.FACEAUTHENTICATION.tag,
                    "faceAuthenticationMethod null"
                )
                errorHandler.reportError(requireActivity() as BaseActivity, Throwable("faceAuthenticationMethod null"))
            }
            else -> {}
        }

        // Retry only dispatches a back press to the activity, so whatever back handling is
        // registered decides where the flow goes next.
        retryButton.setOnClickAction { requireActivity().onBackPressed() }
    }

    /**
     * The failure and success screens differ only in their title string, subtitle string and icon.
     * Both rely on onViewCreated having bound the views first.
     */
    private fun showFailure() {
        titleView.text = getString(R.string.gallaza_failure_title)
        subtitleView.text = getString(R.string.gallaza_failure_sub_title)
        imageView?.setImageResource(R.drawable.gallaza_ic_warning_icon)
    }

    private fun showSuccess() {
        titleView.text = getString(R.string.gallaza_success_title)
        subtitleView.text = getString(R.string.gallaza_success_subtitle)
        imageView?.setImageResource(R.drawable.gallaza_ic_check_icon)
    }
}
