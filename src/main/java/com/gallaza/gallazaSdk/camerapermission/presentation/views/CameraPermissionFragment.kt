/*
 * Shows the camera-permission screen and starts the permission check when its button is tapped.
 * onViewCreated takes the view model from the hosting BaseActivity and builds the
 * PermissionChecker, whose results are routed through onResult. onResume reads the checker, so it
 * depends on onViewCreated having run first. The back-press callback is the permissionState field
 * itself.
 */
package com.gallaza.gallazaSdk.camerapermission.presentation.views

import app.flow.BooleanEvent

import permissions.PermissionChecker

import app.activity.bridge.BaseActivity
import app.codec.ViewClickBinder
import androidx.compose.ui.graphics.m_2
import states.PermissionState
import app.gallaza.ui.GallazaViewModel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.Keep
import androidx.lifecycle.ViewModelStoreOwner

import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.uicomponents.GallaZaButton

import gallaza.ui.fragments.FreemiumLogoFragment

import androidx.activity.OnBackPressedCallback

class CameraPermissionFragment : FreemiumLogoFragment(){
    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var permissionChecker: PermissionChecker
    lateinit var viewModel: GallazaViewModel

    /**
     * One instance per fragment, returned on every getBackCallback call.
     */
    val permissionState = PermissionState(true, 4)
    override fun getBackCallback(): OnBackPressedCallback = permissionState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_camera_permission, container, false)
    }

    override fun onResume() {
        super.onResume()

        if (permissionChecker.isBusy) {
            (activity as BaseActivity).hasStarted = false
            viewModel.uiLiveDataHolder.permissionBusyEvent.postValue(BooleanEvent(false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        viewModel = (requireActivity() as BaseActivity).viewModel
        permissionChecker = PermissionChecker(this)
        permissionChecker.onResult = { m_2(this, 29).invoke(it) }

        val titleTextView = view.findViewById<TextView>(R.id.txtPermissionRequiredDescription)
        val subtitleTextView = view.findViewById<TextView>(R.id.txtPermissionRequiredDescriptionSubtitle)
        val descriptionTextView = view.findViewById<TextView>(R.id.txtPermissionRequiredDescriptionSmall)

        with(view.findViewById<GallaZaButton>(R.id.btnAllowCameraPermission)){
            // Each tap passes true to the check, and its results arrive through the onResult
            // handler set above.
            ViewClickBinder.bindClick(this) { permissionChecker.checkIfPermissionsGranted(true) }
        }
    }

    @Keep
    companion object
}
