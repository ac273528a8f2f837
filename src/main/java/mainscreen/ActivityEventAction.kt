package mainscreen

import android.app.Activity
import android.view.View
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity

/**
 * The main activity's own events: 0 the toolbar is shown (true) or hidden, 1 the flow is finished,
 * 7 the selected locale is applied, 8 the activity is recreated (a restart of the flow).
 */
class ActivityEventAction(val activity: GallazaMainActivity, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val visibility = if (value == true) View.VISIBLE else View.GONE
                activity.toolbar.visibility = visibility
                activity.closeButton?.visibility = visibility
            }
            1 -> if (value == true) finish()
            7 -> if (value != false) {
                activity.eventsLazy.value.applyLocale(activity.mainViewModel().settings)
            }
            8 -> if (value != false) activity.recreate()
        }
    }

    /**
     * The stored identification result goes back to the caller when a result delivery is attached
     * to the session; otherwise the caller gets RESULT_CANCELED.
     */
    private fun finish() {
        val delivery =
            try {
                activity.mainViewModel().resultDelivery
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
        if (delivery?.host != null) {
            delivery.deliverResult()
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
