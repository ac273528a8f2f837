package listeners

import android.view.View
import app.camera.ui.CameraSessionFragment

/** The document camera's help button (kind 5): the instruction for the capture is shown again. */
class FragmentClickListener(@JvmField val fragment: CameraSessionFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.documentSessionHelper?.show()
    }
}
