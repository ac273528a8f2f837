package app.enrollment

import com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel

/** Outcome of the liveness enrollment upload (liveliness/enrollment/v4), read by questionnaire.ActionHandler kind 6. */
sealed class EnrollmentResult

/** The upload failed before the server answered. */
object EnrollmentFailed : EnrollmentResult()

/** The server answered; response.success tells whether the enrollment was accepted. */
class EnrollmentSucceeded(@JvmField val response: LivenessEnrollmentResponseModel) : EnrollmentResult()
