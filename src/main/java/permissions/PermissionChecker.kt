package permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A screen's (host's) camera permission: whether it is held, and asking for it.
 * attempts: how many more times the screen may ask after a refusal (back to 3 after a grant).
 * state: where the screen's camera start stands; 3 once the permission is granted.
 * isBusy: the system's permission dialog has been shown, so on return the screen drops its
 * loading state.
 * onResult: the screen's handling of the answer (granted or not).
 */
class PermissionChecker(@JvmField val host: Fragment) {
    @JvmField
    var attempts: Int = 3

    @JvmField
    var state: Int = 0

    @JvmField
    var isBusy: Boolean = false

    var onResult: ((Boolean) -> Unit)? = null

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(host.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** The camera may start: the permission is held. */
    fun isReady(): Boolean = hasCameraPermission()

    /**
     * Answers at once when the permission is held; otherwise asks for it when ask is true (the
     * answer comes when the dialog closes), or answers "not granted".
     */
    fun checkIfPermissionsGranted(ask: Boolean) {
        when {
            hasCameraPermission() -> onAnswer(true)
            ask -> {
                val registry = host.requireActivity().activityResultRegistry
                var launcher: ActivityResultLauncher<String>? = null
                launcher = registry.register("permissions.PermissionChecker#" + System.identityHashCode(this), ActivityResultContracts.RequestPermission()) { granted ->
                    launcher?.unregister()
                    onAnswer(granted)
                }
                request(launcher)
            }
            else -> onAnswer(false)
        }
    }

    /** Asks for the camera permission through the screen's launcher; one attempt fewer is left. */
    fun request(launcher: ActivityResultLauncher<String>) {
        attempts--
        isBusy = true
        launcher.launch(Manifest.permission.CAMERA)
    }

    fun onAnswer(granted: Boolean) {
        if (granted) {
            attempts = 3
            state = 3
        }
        onResult?.invoke(granted)
    }

    /** The screen may record its camera: the camera permission is held and the host is attached. */
    fun canRecord(): Boolean = host.isAdded && hasCameraPermission()

    /** Whether every permission the camera screens need (the camera) is granted. */
    fun hasAll(): Boolean = hasCameraPermission()
}
