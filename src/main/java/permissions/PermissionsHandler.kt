package permissions

import android.content.Context
import android.content.pm.PackageManager

/** Whether the app holds a permission (the camera, say). */
class PermissionsHandler(val context: Context) {
    fun isGranted(permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
