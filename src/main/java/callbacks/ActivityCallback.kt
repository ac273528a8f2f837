package callbacks

import android.view.View
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity

/** The main activity's callbacks; 17: a photo result screen closed, so the toolbar shows again. */
class ActivityCallback(val activity: GallazaMainActivity, val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            else -> {
                activity.toolbar.visibility = View.VISIBLE
                activity.closeButton?.visibility = View.VISIBLE
            }
        }
    }
}
