/*
 * Reads the stored identification result and, unless its auto-identification status is APPROVED,
 * saves a copy marked FAILED.
 */
package cybedex

import com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus
import app.gallaza.ui.IdentificationResultRepository

public class AutoIdentificationFailureHandler(
    public val resultRepository: IdentificationResultRepository,
) {

    public fun markFailedIfNotApproved() {
        val identificationResult = resultRepository.getResult()
        // Only APPROVED is left untouched; every other status, FAILED included, is written again.
        if (identificationResult.autoIdentificationStatus == AutoIdentificationStatus.APPROVED) {
            return
        }

        // copy keeps every other field of the result unchanged.
        val updatedIdentificationResult = identificationResult.copy(
            autoIdentificationStatus = AutoIdentificationStatus.FAILED
        )
        resultRepository.saveResult(updatedIdentificationResult)
    }

}
