package livenessstate

import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.LivenessCheck

/** The liveness UI states the session posts and ObserverRouter (kind 2 and the liveness-flow kind) reads. */
sealed class LivenessState : app.livenessresult.LivenessResult()

/** The check finished successfully; [result] is what the session reported. */
class LivenessSuccessState(@JvmField val result: Any? = null) : LivenessState() {
    override fun toString() = "LivenessSuccessState(result=$result)"

    /** The message text id this state shows, when its result is one; 0 otherwise. */
    val value: Int
        get() = result as? Int ?: 0
}

/** A face scan is ready to be enrolled or authenticated: the built [check] and its session token. */
class LivenessEnrollmentEvent(@JvmField val check: LivenessCheck, @JvmField val sessionToken: String?) : LivenessState() {
    override fun toString() = "LivenessEnrollmentEvent(check=$check, sessionToken=$sessionToken)"

    /** The server's answer to this enrollment once it was sent; null until then. */
    @JvmField
    var response: com.gallaza.gallazaSdk.liveness.idcheck.domain.models.LivenessEnrollmentResponseModel? = null
}

/** Nothing in progress; the stream returns here after each handled result. */
class LivenessIdleState : LivenessState() {
    override fun toString() = "LivenessIdleState"
}

/** The session failed; [retry] tells whether another attempt is allowed. */
class LivenessErrorState(@JvmField val retry: Boolean = false) : LivenessState() {
    override fun toString() = "LivenessErrorState(retry=$retry)"
}
