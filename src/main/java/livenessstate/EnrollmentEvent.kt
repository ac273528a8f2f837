package livenessstate

import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel

/** The backend answered the face scan's enrollment; [response] is null when none was read. */
class EnrollmentEvent(@JvmField val response: LivenessEnrollmentResponseModel?) : LivenessState() {
    override fun toString() = "EnrollmentEvent(response=$response)"
}
