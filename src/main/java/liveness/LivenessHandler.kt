package liveness

/** Whether the liveness check of the session has passed. */
class LivenessHandler {
    var isPassed: Boolean = false
}
