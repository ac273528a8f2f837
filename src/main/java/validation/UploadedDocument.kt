package validation

import android.net.Uri

/** A document file the user picked for upload. */
class UploadedDocument {
    var uri: Uri? = null
}
