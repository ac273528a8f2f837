package upload

import androidx.lifecycle.MutableLiveData

/** Told when the captured documents are ready, so the uploads and results can go on. */
interface UploadCoordinator {
    /** The flow loaded for the session, once there is one. */
    fun getFlowData(): Any? = null
}

class DefaultUploadCoordinator : UploadCoordinator {
    /** true once the documents are ready. */
    val documentsReady = MutableLiveData<Boolean>()

    fun notifyDocumentsReady() {
        documentsReady.postValue(true)
    }
}
