package app.outcome

import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel

/**
 * The backend answered the liveness enrollment; [response] says whether the face scan was
 * accepted (its success flag may be false or missing).
 */
class SuccessOutcome(@JvmField val response: LivenessEnrollmentResponseModel)
