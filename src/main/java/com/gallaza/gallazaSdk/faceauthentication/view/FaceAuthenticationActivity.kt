package com.gallaza.gallazaSdk.faceauthentication.view

import observer.ObserverAdapter
import android.os.Bundle
import androidx.compose.ui.graphics.m_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import events.AppLifecycleObserver
import app.activity.bridge.BaseActivity
import app.activity.bridge.DialogFactory
import helpers.LifecycleHelper
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationResult
import com.gallaza.gallazaSdk.api.response.FaceAuthenticationStatus
import androidx.appcompat.app.AlertDialog
import app.faceauth2.FaceAuthenticationCallback
import app.identity.ProgressDialogController
import app.gallaza.ui.GallazaViewModel
import gallaza.face.viewmodel.FaceAuthenticationViewModel
import mapping.NestedParcelableMap
import app.liveness.observers.ObserverRouter
import app.flow.ConnectivityObserver
import app.flow.Executable
import callbacks.SdkCallback
import sessionstate.SessionState

internal class FaceAuthenticationActivity : BaseActivity() {
    @JvmField
    var loadingDialog: AlertDialog? = null

    @JvmField
    val lifecycleHelper = LifecycleHelper()

    fun initPresenter() {
        // Returns early so repeated calls keep the existing controller instead of building a
        // second one.
        if (presenter != null) {
            return
        }
        presenter = ProgressDialogController(
            this,
            flowViewModel,
            viewModel,
            preferences,
            viewModel.sessionComponent.livenessSessionHandler.value,
            this.layoutInflater
        )
        // The screens start the liveness session and report its outcome through this callback.
        eventCallback = app.faceauth.LivenessSessionCallback(presenter!!)
    }


    override fun showMessage(message: String) {
        this.viewModel.getLogger().logEvent(GallazaLoggingTypeEnum.ERROREVENT.tag, message, Throwable(message))
        // The FAILED result is stored before close, so it is already in place when the flow ends.
        permissionChecker.resultHolder.result = FaceAuthenticationResult(FaceAuthenticationStatus.FAILED)
        this.permissionChecker.finishFaceAuth()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.generic_activity_main)

        // Runs before initPresenter, whose controller reads state from viewModel.
        viewModel.initialize(
            GallazaController.getInstance().settings,
            SessionState(),
            fragmentFactoryLazy.value as SdkCallback
        )

        initPresenter()

        // Observers bound to this activity receive events only while it is started and are removed
        // when it is destroyed.
        viewModel.loadingLiveData.observe(this, ObserverRouter(this, 9))
        // The face authentication starts loading: the splash fetches what its token is for.
        if (bundle == null) {
            viewModel.loadingLiveData.value = com.gallaza.gallazaSdk.idenfycore.networking.Resource.loading(null)
        }

        preferences.cameraPermissionErrorEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 1), 2))
        preferences.authenticationErrorEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 2), 2))
        preferences.noFaceErrorEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 3), 2))
        preferences.networkErrorEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 4), 2))
        preferences.retryingEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 5), 2))
        viewModel.dialogEvents.scoEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 6), 2))
        preferences.tooManyAttemptsEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 7), 2))
        preferences.successEvent.observe(this, ObserverAdapter(FaceAuthenticationCallback(this, 0), 2))

        viewModel.dialogEvents.showDialogEvent.observe(this, ObserverAdapter(DialogFactory(this, 1), 2))
        viewModel.uiLiveDataHolder.composableViewEvent.observe(this, ObserverAdapter(DialogFactory(this, 0), 2))

        // Connectivity watching starts only after the error observers above, including
        // networkErrorEvent, are registered.
        (networkCallbackLazy.value as ConnectivityObserver).observeConnectivity()

        val holder = lifecycleEventsObserver
        val sessionLiveData = holder.viewModel.appLifecycle.state as MutableLiveData<*>
        // Bound to holder.lifecycleOwner rather than this activity, so delivery follows that
        // owner's lifecycle.
        sessionLiveData.observe(holder.context, ObserverAdapter(13, m_2(holder, 11)))

        val navigationHost = appLifecycleRegistration
        // Follow app-wide foreground/background changes
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            navigationHost.viewModel.appLifecycle.observer
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when no dialog was ever assigned, in which case nothing is dismissed.
        loadingDialog?.dismiss()
    }

    /** The face-authentication screens' presenter (liveness progress and error dialogs); built once by [initPresenter]. */
    var presenter: ProgressDialogController? = null

    /** The screens' names for the activity's view models. */
    fun getGallazaViewModel(): GallazaViewModel = viewModel

    fun getFaceAuthenticationViewModel(): FaceAuthenticationViewModel = preferences

    val flowController: GallazaViewModel
        get() = viewModel

    /** Sets up the presenter; repeated calls keep the first one. */
    fun initialize() {
        initPresenter()
    }

    /** Dismisses the loading dialog, if one is shown. */
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /** The face-authentication view model under the name the face camera uses. */
    val faceAuthViewModel: FaceAuthenticationViewModel
        get() = preferences

    /** The face-authentication view model, for the screens that ask for it. */
    fun provideViewModel(): FaceAuthenticationViewModel = preferences

    /** The exit confirmation (ConfirmDialogTask, the base's contextLazy) the camera's back runs when there is no onboarding to go back to. */
    @JvmField
    val confirmDialogTask: Lazy<Executable> = lazy { contextLazy.value as Executable }

    /** confirmDialogTask under the name the face screen uses. */
    val confirmTaskLazy: Lazy<Executable>
        get() = confirmDialogTask

    companion object {
        /** The face authentication's result until the flow reports another one: FAILED. */
        @JvmField
        val DEFAULT_STATE = FaceAuthenticationResult(FaceAuthenticationStatus.FAILED)
    }
}
