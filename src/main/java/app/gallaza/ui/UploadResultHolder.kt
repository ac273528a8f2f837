package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/**
 * The files picked for the upload screen's own requests (codes 105 PDF, 106 image), posted as
 * one-shot events; the upload screen observes them.
 */
class UploadResultHolder {
    @JvmField
    val uploadResults = MutableLiveData<Any?>()

    /** The activity's name for uploadResults. */
    @JvmField
    val c_3 = uploadResults
}

/** A document upload in progress; its manager pauses with the activity and starts again with it. */
class DocumentUploadSession(@JvmField val manager: Any)
