package routing

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaError
import com.gallaza.gallazaSdk.SdkResponseModels.GallazaErrorResponse

/**
 * Where the flow goes after a failure: route(code) posts the error with its code to the screen's
 * error LiveData (the activity shows it); finish() posts true to finished, which closes the flow.
 */
class Router(val errors: MutableLiveData<Any?>, val finished: MutableLiveData<Boolean>) {
    fun route(code: String) {
        errors.postValue(GallazaError(GallazaErrorResponse(code, null)))
    }

    fun finish() {
        finished.postValue(true)
    }
}
