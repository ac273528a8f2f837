package validation

import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.ErrorMessage
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoValidationErrorIdentifierEnum

/** Which check a photo failed. */
sealed class PhotoValidationCheck

/** The face photo failed the liveness enrollment. */
object LivenessCheck : PhotoValidationCheck()

/**
 * A photo the server did not accept: its message, whether the flow may go on without it or retake
 * it, the reason (null when the server's identifier is unknown) and the check that failed.
 */
data class PhotoValidationError(
    val errorMessage: ErrorMessage?,
    val canContinue: Boolean?,
    val canRetry: Boolean?,
    val errorIdentifier: PhotoValidationErrorIdentifierEnum?,
    val check: PhotoValidationCheck,
)
