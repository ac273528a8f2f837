package cybedex

import com.gallaza.gallazaSdk.api.response.AutoIdentificationStatus
import results.IdentificationResultStore

public class AutoIdentificationFailureHandler(
    public val resultRepository: IdentificationResultStore,
) {

    /**
     * Any status other than APPROVED, including one already FAILED, is rewritten as FAILED and
     * saved. An approved result is left untouched.
     */
    public fun markFailedIfNotApproved() {
        val identificationResult = resultRepository.getResult()
        if (identificationResult.autoIdentificationStatus == AutoIdentificationStatus.APPROVED) {
            return
        }

        val updatedIdentificationResult = identificationResult.copy(
            autoIdentificationStatus = AutoIdentificationStatus.FAILED
        )
        resultRepository.saveResult(updatedIdentificationResult)
    }

}
