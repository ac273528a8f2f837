package com.gallaza.gallazaSdk.CoreSdkInitialization

import android.app.Activity
import android.content.Intent
import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingHandlerUseCase
import com.gallaza.gallazaSdk.api.ui.GallazaComposableViews
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.faceauthentication.view.FaceAuthenticationActivity

/**
 * The SDK's entry: one instance per process, obtained with getInstance(). It holds what the host
 * app hands over for a run (the settings with the auth token, its logging handler and its
 * composables), and the screens read them from here while the run goes on.
 */
class GallazaController private constructor() {

    /**
     * The settings of the current run. The screens read them at the time they need them, so a new
     * value (a restored one, or a language picked in the flow) reaches every later reader.
     */
    var settings: GallazaSettingsV2 = GallazaSettingsV2()

    /**
     * The host app's logging handler; null forwards nothing to the host.
     */
    var gallazaLoggingHandler: GallazaLoggingHandlerUseCase? = null

    /**
     * The host app's own result screens; null keeps the SDK's screens.
     */
    @JvmField
    var gallazaComposableViews: GallazaComposableViews? = null

    /**
     * Starts an identification run: keeps [settings] (with the auth token) for the screens and opens
     * the SDK's main activity, whose result comes back to [activity] with
     * GALLAZA_IDENTIFICATION_RESULT_CODE.
     */
    fun startIdentification(activity: Activity, settings: GallazaSettingsV2) {
        this.settings = settings
        // Settings with a face authentication token open the face authentication instead, whose
        // result comes back with GALLAZA_FACE_AUTHENTICATION_RESULT_CODE.
        if (settings.faceAuthenticationInitialization.isFaceAuthentication) {
            activity.startActivityForResult(Intent(activity, FaceAuthenticationActivity::class.java), GALLAZA_FACE_AUTHENTICATION_RESULT_CODE)
            return
        }
        activity.startActivityForResult(Intent(activity, GallazaMainActivity::class.java), GALLAZA_IDENTIFICATION_RESULT_CODE)
    }

    companion object {
        /**
         * The result code the identification flow finishes with; its result is the
         * "GALLAZA_IDENTIFICATION_RESULT" extra.
         */
        const val GALLAZA_IDENTIFICATION_RESULT_CODE = 9876

        /**
         * The result code face authentication finishes with; its result is the
         * "GALLAZA_FACE_AUTHENTICATION_RESULT" extra.
         */
        const val GALLAZA_FACE_AUTHENTICATION_RESULT_CODE = 9877

        private val controller: GallazaController by lazy { GallazaController() }

        @JvmStatic
        fun getInstance(): GallazaController = controller
    }
}
