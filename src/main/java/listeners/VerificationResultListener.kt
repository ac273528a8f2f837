package listeners

import livenessresults.LivenessResult

/** Receives what a liveness session reports. */
interface VerificationResultListener {
    fun handleVerificationResult(result: LivenessResult)
}
