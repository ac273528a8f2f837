package identification.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import callbacks.SdkCallback
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import java.io.Serializable

/**
 * The host the identification result goes back to: the SDK's activity and its view model.
 * Given to the view model's initialize() as the session's callback (SettingsInitializer), and to
 * ResultDelivery as its host: a result hands the activity's caller the result under
 * "GALLAZA_IDENTIFICATION_RESULT" with GALLAZA_IDENTIFICATION_RESULT_CODE and closes it.
 */
class Navigator(
    val context: Context,
    val component: ViewModel,
) : SdkCallback {

    override fun onResult(result: Any?) {
        val activity = context as? Activity ?: return
        val resultIntent = Intent()
        when (result) {
            is Parcelable -> resultIntent.putExtra("GALLAZA_IDENTIFICATION_RESULT", result)
            is Serializable -> resultIntent.putExtra("GALLAZA_IDENTIFICATION_RESULT", result)
        }
        activity.setResult(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, resultIntent)
        activity.finish()
    }
}
