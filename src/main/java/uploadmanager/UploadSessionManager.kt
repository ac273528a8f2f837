package uploadmanager

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.PhotoUploadResultModel
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.SkipAnalysisEnum
import io.reactivex.disposables.CompositeDisposable

/**
 * Counts the photo uploads of a session: each step's upload answer is kept by step name, and
 * allUploaded turns true once every expected step has a successful answer. The activity stops its
 * work in onStop (disposables disposed) and starts it again in onStart.
 */
class UploadSessionManager(val expectedSteps: List<String>) {
    var disposables: CompositeDisposable = CompositeDisposable()
    val uploaded = LinkedHashMap<String, PhotoUploadResultModel>()
    val skipResults = LinkedHashMap<String, SkipAnalysisEnum>()
    val allUploaded = MutableLiveData<Boolean>()

    /** A new bag replaces a disposed one, and the current state is posted again. */
    fun start() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        allUploaded.postValue(isComplete())
    }

    fun onPhotoUploaded(result: PhotoUploadResultModel, stepName: String, skipAnalysis: SkipAnalysisEnum) {
        uploaded[stepName] = result
        skipResults[stepName] = skipAnalysis
        allUploaded.postValue(isComplete())
    }

    fun isComplete(): Boolean = expectedSteps.all { uploaded[it]?.success == true }
}
