package mainscreen

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.providerselection.domain.models.ProviderLoginError
import listeners.IdentificationCancelListener
import processing.ProcessingFailed
import processing.ProcessingFinished
import processing.ProcessingIdle
import processing.ProcessingStarted

/**
 * The main activity's observers of its view model: 0 the session's result goes back to the caller,
 * 1 and 2 the document photo and face validation results reach their screens, 3 a message (the
 * identification is cancelled on the server first), 4 the processing state (the loading dialog is
 * up while the server processes), 5 a provider login error is shown.
 */
class ActivityObserverAction(val activity: Activity, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                if (value == null) return
                val data = Intent()
                if (value is Parcelable) {
                    data.putExtra("GALLAZA_IDENTIFICATION_RESULT", value)
                }
                activity.setResult(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, data)
                activity.finish()
            }
            1 -> MainScreenHost.of(activity).photoResults.documentPhotoScreen.setValue(value)
            2 -> MainScreenHost.of(activity).photoResults.faceResultScreen.setValue(value)
            3 -> if (value is String) (activity as IdentificationCancelListener).showMessage(value)
            4 -> when (value) {
                ProcessingStarted -> MainScreenHost.of(activity).loadingDialog.show(activity)
                ProcessingFinished, ProcessingFailed, ProcessingIdle -> MainScreenHost.of(activity).loadingDialog.hide()
            }
            else -> if (value is ProviderLoginError) MainScreenHost.of(activity).showProviderLoginError(value)
        }
    }
}
