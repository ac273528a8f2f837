package app.lambdas

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A value supplied on demand (for lazy). [kind] chooses what is supplied from [owner]; 20 is the
 * survey point a question fragment was started with (its "SURVEY_POINT" argument).
 */
class SupplierLambdaAdapter(@JvmField val owner: Any, @JvmField val kind: Int) : () -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(): Any? = when (kind) {
        else -> requireNotNull((owner as Fragment).requireArguments().getParcelable<Parcelable>("SURVEY_POINT")) {
            "SURVEY_POINT argument missing"
        }
    }
}
