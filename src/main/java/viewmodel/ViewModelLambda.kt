package viewmodel

import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCKeyValuesResponseStatus
import com.gallaza.gallazaSdk.nfcreading.domain.models.NFCReadingKeyValuesModel
import events.Event

/**
 * The NFC key request's answer, by kind: 7 the key values, 8 a failure (as key values without
 * keys). Either way the view model stops loading and the NFC screen gets the key values (it
 * observes connectivityHolder.offlineLiveData).
 */
class ViewModelLambda(
    private val viewModel: GallazaViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        viewModel.viewModelState.isLoading = false
        val keyValues = if (kind == 7) {
            value as NFCReadingKeyValuesModel
        } else {
            NFCReadingKeyValuesModel(NFCKeyValuesResponseStatus.CannotAnalise, null, null, null)
        }
        viewModel.connectivityHolder.offlineLiveData.value = Event(keyValues)
    }
}
