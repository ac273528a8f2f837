/*
 * Converts the backend's result for the polling chains' map steps (p0_2 kinds 24 and 27);
 * arguments go to the constructor by position, so their order must match its parameters.
 */
package N5

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternalDTO
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.RetakeSteps

/** Maps the backend's identification result into the SDK's form; a missing willBeManuallyReviewed is false. */
object t3_2 {
    /**
     * A null retakeSteps stays null, otherwise its FRONT, BACK, FACE and URJANET are copied into a
     * new RetakeSteps; every other field passes through unchanged.
     */
    @JvmStatic
    fun a(dto: AuthenticationResultResponseInternalDTO): AuthenticationResultResponseInternal = AuthenticationResultResponseInternal(
        dto.processingStatus, dto.attemptsLeft, dto.documentSupported, dto.identificationStatus, dto.countryMatch,
        dto.errorMessage, dto.mrzFound, dto.retakeSteps?.let { RetakeSteps(it.FRONT, it.BACK, it.FACE, it.URJANET) },
        dto.zoomLiveliness, dto.manualReviewed, dto.manualApproved, dto.willBeManuallyReviewed ?: false,
        dto.nfcRetry, dto.nfcFailed, dto.urjanetStatus,
    )
}
