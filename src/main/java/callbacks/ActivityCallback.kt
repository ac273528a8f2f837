package callbacks

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gallaza.gallazaSdk.R

/** The main activity's callbacks; 17: a photo result screen closed, so the toolbar shows again. */
class ActivityCallback(val activity: AppCompatActivity, val id: Int) : () -> Unit {
    override fun invoke() {
        activity.findViewById<View>(R.id.toolbar)?.visibility = View.VISIBLE
        activity.findViewById<View>(R.id.gallazaViewBackButtonImageVIew)?.visibility = View.VISIBLE
    }
}
