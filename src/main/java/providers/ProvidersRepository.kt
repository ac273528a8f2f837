package providers

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import com.gallaza.gallazaSdk.networking.domain.utils.apiservies.APIService
import io.reactivex.disposables.CompositeDisposable

/** Loads the providers the user can log in with (identification/get-providers). */
class ProvidersRepository(val apiService: APIService, val loggingHandler: GallazaInternalLoggingHandlerUseCase) {
    val disposables = CompositeDisposable()
}

/** The Urjanet provider login and MFA requests. */
class UrjanetRepository(val apiService: APIService, val loggingHandler: GallazaInternalLoggingHandlerUseCase) {
    val disposables = CompositeDisposable()

    /** Failed MFA submissions, for the login screen. */
    val errors = MutableLiveData<Throwable>()
}

/** The provider the user picked and whether the provider selection is done. */
class ProviderSelectionState {
    /** The provider list's state for the selection screen. */
    var liveData: MutableLiveData<Any> = MutableLiveData()

    var selectedProvider: Any? = null

    var isDone: Boolean = false

    /**
     * Opens the system picker for a document image; the picked file comes back to the activity's
     * onActivityResult under requestCode. Nothing happens without an activity.
     */
    fun j(activity: android.app.Activity?, requestCode: Int) {
        if (activity == null) return
        val intent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(android.content.Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(intent, requestCode)
    }
}
