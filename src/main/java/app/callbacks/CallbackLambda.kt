package app.callbacks

import app.outcome.SuccessOutcome
import com.facetec.sdk.FaceTecFaceScanResultCallback
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback with two captured values; [kind] picks the branch.
 * Kind 5: the face-scan processor ([target]) got the enrollment's outcome, and FaceTec's callback
 * ([extra]) is answered: an accepted scan succeeds, anything else cancels the session.
 */
class CallbackLambda(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val callback = extra as FaceTecFaceScanResultCallback?
                val outcome = value as? SuccessOutcome
                if (outcome?.response?.success == true) {
                    callback?.succeed()
                } else {
                    callback?.cancel()
                }
            }
        }
        return Unit
    }
}
