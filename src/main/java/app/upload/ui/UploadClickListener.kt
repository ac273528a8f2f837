package app.upload.ui

import android.view.View

/** The upload screen's buttons: [kind] 0 back, 1 the image, 2 submit. */
class UploadClickListener(@JvmField val fragment: UploadFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onUploadClick(kind)
    }
}
