package processing

import androidx.lifecycle.MutableLiveData

/** Uploads of the session: finished gets true once an upload has gone through. */
class UploadEvents {
    val finished = MutableLiveData<Any?>()
}
