package resultflow

import androidx.lifecycle.MutableLiveData
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal

/**
 * The latest authentication (identification status) response, held in the view model's result
 * LiveData: the activity saves it, and a restored one is put back under restoredResponse.
 */
class AuthenticationResultState(val result: MutableLiveData<Any?>) {
    var latestResponse: AuthenticationResultResponseInternal?
        get() = result.value as? AuthenticationResultResponseInternal
        set(value) {
            result.setValue(value)
        }

    var restoredResponse: AuthenticationResultResponseInternal?
        get() = latestResponse
        set(value) {
            latestResponse = value
        }
}
