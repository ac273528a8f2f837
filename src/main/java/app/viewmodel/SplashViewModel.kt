package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.document.flow.LoadingState
import io.reactivex.disposables.CompositeDisposable

/**
 * The splash screen's view model: resultLiveData carries the partner info once it is known (an
 * app.events.PartnerInfoLoaded, a loading.AuthenticationResultData) or the Throwable the load
 * failed with. The load's requests are held in disposables and dropped with the view model.
 */
class SplashViewModel(@JvmField val loadingState: LoadingState) : ViewModel() {
    @JvmField
    val resultLiveData = MutableLiveData<Any?>()

    @JvmField
    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
