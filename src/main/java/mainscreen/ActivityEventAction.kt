package mainscreen

import android.app.Activity
import android.view.View
import com.gallaza.gallazaSdk.R

/**
 * The main activity's own events: 0 the toolbar is shown (true) or hidden, 1 the flow is finished
 * (the caller gets RESULT_CANCELED unless a result was set before), 7 the selected locale is
 * applied, 8 the activity is recreated (a restart of the flow).
 */
class ActivityEventAction(val activity: Activity, val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val visibility = if (value == true) View.VISIBLE else View.GONE
                activity.findViewById<View>(R.id.toolbar)?.visibility = visibility
                activity.findViewById<View>(R.id.gallazaViewBackButtonImageVIew)?.visibility = visibility
            }
            1 -> if (value == true) {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            7 -> if (value != false) MainScreenHost.of(activity).applyLocale()
            8 -> if (value != false) activity.recreate()
        }
    }
}
