package livenessresults

import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel

/** What a liveness session reports to the activity (handleVerificationResult). */
sealed class LivenessResult

/** The session was launched. */
object SessionStarted : LivenessResult()

/** The session is scanning. */
object SessionRunning : LivenessResult()

/** The session ended without an enrollment; its controller is stopped and reset. */
object SessionClosed : LivenessResult()

/** The server answered the enrollment; a null response counts as accepted. */
class EnrollmentCompleted(val response: LivenessEnrollmentResponseModel?) : LivenessResult()
