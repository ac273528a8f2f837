package app.survey.theme2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.flow.DocumentSelectionRoute
import app.flow.SplashRoute
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.CountrySetRequest
import countryselection.DocumentStepItem
import extensions.RxExtensions
import identification.CybeDex
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The country screen's row click (kind 8): the tapped country (its position in the full list) is
 * sent to identification/set/country; once the server has it, the session starts and the flow goes
 * on to document selection when the partner shows it, else to the camera with results polled.
 * The list and search box are disabled while the request runs, and enabled again if it fails.
 */
class ResultRouter(val fragment: CountrySelectionFragment, val kind: Int) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val country = fragment.countries?.getOrNull(position) as? DocumentStepItem ?: return
        val viewModel = fragment.viewModel
        setEnabled(false)
        fragment.loggingUseCase?.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "CountryItemClick")
        val view = fragment.view
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
        viewModel.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - identification/set/country")
        val request = CountrySetRequest(country.countryCodeA2, viewModel.settings.authToken)
        val disposable = RxExtensions.withNetworkHandling(viewModel.apiService.setIssuingCountryObservable(request), false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                viewModel.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - identification/set/country")
                (viewModel.uploadCoordinator as? CybeDex)?.onCountrySelected()
                if (viewModel.isDocumentSelectionShown() == true) {
                    viewModel.startSession { started -> DocumentSelectionRoute(viewModel.uiLiveDataHolder).invoke(started) }
                } else {
                    viewModel.startSession { started -> SplashRoute.SPLASH.invoke(started) }
                    viewModel.pollResults()
                }
            }, { _ ->
                setEnabled(true)
            })
        viewModel.requestDisposables.add(disposable)
    }

    private fun setEnabled(enabled: Boolean) {
        fragment.countryList.isEnabled = enabled
        fragment.searchView.isEnabled = enabled
    }
}
