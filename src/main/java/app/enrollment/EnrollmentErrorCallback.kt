package app.enrollment

/**
 * The error consumer of the liveness enrollment upload: a failed request reaches [onResult] as
 * EnrollmentFailed, the same callback that receives EnrollmentSucceeded when the server answers.
 */
class EnrollmentErrorCallback(
    val kind: Int,
    val onResult: (Any?) -> Any?,
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        onResult(EnrollmentFailed)
    }
}
