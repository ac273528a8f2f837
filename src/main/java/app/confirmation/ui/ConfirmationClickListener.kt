/*
 * Handles taps on the confirmation screen. Click type 0 logs the press, then either requests the
 * ID check start or moves the flow forward. Any other type runs the fragment's back handling.
 */
package app.confirmation.ui

import android.view.View
import event.Event
import zoomcheck.ZoomIdCheckRequest
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.liveness.idcheck.presentation.models.ZoomIdCheckInitializationParentVC
import androidx.lifecycle.MutableLiveData

class ConfirmationClickListener(private val fragment: ConfirmationFragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                fragment.loggingHandler?.logEvent(GallazaLoggingTypeEnum.CONFIRMATION.tag, "beginIdentificationPressed")
                // The !! throws if the fragment has no view model. The cast allows writing to the
                // LiveData, and setValue is allowed because click callbacks run on the main
                // thread.
                fragment.sdkViewModel!!.let {
                    if (it.flowSettingsHolder.value.useZoomIdCheck) {
                        (it.sdkViewModelState.showZoomIdCheckInitialization as MutableLiveData<Any>)
                            .setValue(Event(ZoomIdCheckRequest(ZoomIdCheckInitializationParentVC.ConfirmationView)))
                    } else {
                        it.navigateNext()
                    }
                }
            }

            else -> fragment.handleBackPressed()

        }
    }
}
