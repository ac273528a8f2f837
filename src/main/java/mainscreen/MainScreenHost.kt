package mainscreen

import android.app.Activity
import app.gallaza.ui.PhotoResults
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderLoginError
import loading.LoadingDialog
import java.util.WeakHashMap

/**
 * What the main activity's observers (ActivityEventAction, ActivityObserverAction,
 * ExitDialogObserver) do on the activity and its session view model: the activity's base class
 * (app.activity.bridge.BaseActivity) registers it for each activity it creates.
 */
interface MainScreenHost {
    /** The session's photos under review and their screens. */
    val photoResults: PhotoResults

    val loadingDialog: LoadingDialog

    fun showProviderLoginError(error: ProviderLoginError)

    /** The exit confirmation, unless it is on screen already. */
    fun showExitDialog()

    /** The selected locale is applied to the activity. */
    fun applyLocale()

    companion object {
        private val hosts = WeakHashMap<Activity, MainScreenHost>()

        @JvmStatic
        fun register(activity: Activity, host: MainScreenHost) {
            synchronized(hosts) { hosts[activity] = host }
        }

        @JvmStatic
        fun of(activity: Activity): MainScreenHost =
            synchronized(hosts) { hosts[activity] } ?: error("No main screen registered for $activity")
    }
}
