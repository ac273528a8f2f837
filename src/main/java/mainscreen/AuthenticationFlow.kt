package mainscreen

/** A restored authentication screen's flow: [resumeFlow] starts its observer again. */
class AuthenticationFlow(private val resumeFlow: () -> Unit) {
    fun resume() {
        resumeFlow()
    }
}
