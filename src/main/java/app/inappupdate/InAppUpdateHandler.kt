package app.inappupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Play in-app update state behind the update method calls (questionnaire.ActionHandler kinds 7 and
 * 8): the last update info fetched, the requested update type (1 = immediate) and the Play manager.
 */
class InAppUpdateHandler(
    @JvmField var appUpdateManager: AppUpdateManager? = null,
    @JvmField var updateType: Int = 0,
) {
    @JvmField var appUpdateInfo: AppUpdateInfo? = null
}
