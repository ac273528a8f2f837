package app.callbacks

import com.facetec.sdk.FaceTecFaceScanResultCallback
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback with two captured values; [kind] picks the branch.
 * Kind 5: the face-scan processor ([target]) was told the enrollment was answered (true, as
 * questionnaire.ActionHandler kinds 5 and 6 signal it), and FaceTec's callback ([extra]) is
 * answered: true succeeds, anything else cancels the session.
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
                if (value == true) {
                    callback?.succeed()
                } else {
                    callback?.cancel()
                }
            }
        }
        return Unit
    }
}
