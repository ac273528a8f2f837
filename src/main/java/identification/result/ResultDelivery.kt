/*
 * Finishes an identification by deleting a cached smart_engines.se file and then, only when a host
 * is set, reading the stored result, closing Sentry, mapping its internal manual status to the
 * public ManualIdentificationStatus and returning it to the host's activity as an activity result.
 * With no host, only the file deletion happens.
 */
package identification.result

import android.app.Application
import android.content.Context
import android.content.Intent
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.api.response.GallazaIdentificationResult
import com.gallaza.gallazaSdk.api.response.ManualIdentificationStatus
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus
import io.sentry.Sentry
import app.gallaza.ui.IdentificationResultRepository as IdentificationResultStore
import strings.Strings
import java.io.File
import app.gallaza.ui.GallazaViewModel

class ResultDelivery(
    val resultProvider: IdentificationResultStore,
    context: Application,
) {

    val context: Context = context

    /**
     * Must be set before deliverResult is called, otherwise no result is delivered and the
     * activity is not finished.
     */
    var host: Navigator? = null

    fun deliverResult() {
        val smartEnginesWorkbenchPath = Strings.join(context.cacheDir.absolutePath, "smart_engines.se")
        val smartEnginesWorkbenchFile = File(smartEnginesWorkbenchPath)
        // The return value of delete is ignored, so a file that cannot be removed does not stop
        // delivery.
        if (smartEnginesWorkbenchFile.exists()) smartEnginesWorkbenchFile.delete()

        host?.let { host ->
            val data = resultProvider.getIdentificationResult()
            (host.component as GallazaViewModel).errorReporter
            Sentry.close()

            // A suspected result is reported as failed, with the suspicion flag set
            val gallaZaIdentificationResult = when (data.manualIdentificationStatus) {
                // Each of the other statuses maps to the public status of the same name, with the
                // auto and suspected statuses passed through unchanged.
                InternalManualIdentificationStatus.WAITING -> GallazaIdentificationResult(
                    data.autoIdentificationStatus,
                    ManualIdentificationStatus.WAITING,
                    data.suspectedIdentificationStatus
                )
                InternalManualIdentificationStatus.APPROVED -> GallazaIdentificationResult(
                    data.autoIdentificationStatus,
                    ManualIdentificationStatus.APPROVED,
                    data.suspectedIdentificationStatus
                )
                InternalManualIdentificationStatus.FAILED -> GallazaIdentificationResult(
                    data.autoIdentificationStatus,
                    ManualIdentificationStatus.FAILED,
                    data.suspectedIdentificationStatus
                )
                InternalManualIdentificationStatus.INACTIVE -> GallazaIdentificationResult(
                    data.autoIdentificationStatus,
                    ManualIdentificationStatus.INACTIVE,
                    data.suspectedIdentificationStatus
                )
                // copy keeps the other fields of the suspected status and changes only
                // isSuspected.
                InternalManualIdentificationStatus.SUSPECTED -> GallazaIdentificationResult(
                    data.autoIdentificationStatus,
                    ManualIdentificationStatus.FAILED,
                    data.suspectedIdentificationStatus.copy(isSuspected = true)
                )
            }

            gallaZaIdentificationResult.toString()

            // The result goes out under the GALLAZA_IDENTIFICATION_RESULT key with
            // GallazaController's result code; if host.context is not a GallazaMainActivity, the
            // safe cast gives null and neither setResult nor finish runs.
            val resultIntent = Intent()
            resultIntent.putExtra("GALLAZA_IDENTIFICATION_RESULT", gallaZaIdentificationResult)
            (host.context as? GallazaMainActivity)?.setResult(GallazaController.GALLAZA_IDENTIFICATION_RESULT_CODE, resultIntent)
            (host.context as? GallazaMainActivity)?.finish()
        }
    }
}
