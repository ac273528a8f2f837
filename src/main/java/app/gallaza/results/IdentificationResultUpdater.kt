/*
 * Reads the stored result, copies it with only the manual status changed, and writes the copy
 * back, so all other fields keep their values.
 */
package app.gallaza.results

import com.gallaza.gallazaSdk.identificationresults.data.models.InternalManualIdentificationStatus
import app.gallaza.ui.IdentificationResultRepository as IdentificationResultStore

/**
 * Replaces the manual identification status of the stored result.
 */
class IdentificationResultUpdater(private val resultHolder: IdentificationResultStore) {
    fun setManualStatus(status: InternalManualIdentificationStatus) {
        resultHolder.setResult(
            resultHolder.getResult().copy(manualIdentificationStatus = status)
        )
    }
}
