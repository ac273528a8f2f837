/*
 * Shows the issuing-country list with a search box and sends the tapped country to the server.
 * Views and listeners are built in onViewCreated, and row taps come back from the adapter through
 * ResultRouter to onRowClicked. On success, the shared view model records the selected country,
 * may load a recognition engine bundle, starts the session and polls results; on failure the list
 * is enabled again. The view model is taken from the host activity in onCreate and must be set
 * before onViewCreated or any listener runs. onDestroyView detaches the list's adapter, and
 * onDestroy clears pending main-thread work.
 */
package app.survey.theme2

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallaza.ui.GallazaViewModel
import app.liveness.observers.ObserverRouter
import app.privacy.FragmentCallback
import app.support.DispatchLambda
import app.ui.FocusChangeListener
import app.ui.click.OptionListAdapter
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import androidx.core.content.ContextCompat
import gallaza.ui.fragments.FreemiumLogoFragment
import observer.ObserverAdapter
import androidx.activity.OnBackPressedCallback
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.flow.DocumentSelectionRoute
import app.flow.SplashRoute
import app.flow.SmartEnginesBundle
import com.gallaza.gallazaSdk.countriesselection.ui.model.CountryEnum
import com.gallaza.gallazaSdk.idenfycore.networking.models.requestBodies.CountrySetRequest
import countryselection.DocumentStepItem
import extensions.RxExtensions
import identification.CybeDex
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CountrySelectionFragment : FreemiumLogoFragment(), ResultRouter.Host {

    /**
     * Handler on the main looper; onDestroy removes every callback and message still pending on
     * it.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Receives values from errorLiveData that are lists, passed on by the observer set up in
     * onViewCreated.
     */
    val partnerObserver = ObserverRouter(this, 12)
    /**
     * Returned by getBackCallback as this screen's back handling.
     */
    val sessionConsumer = FragmentCallback(this, 23)

    lateinit var viewModel: GallazaViewModel
    /**
     * Set in onCreate from viewModel.loggingUseCase; onResume and onDestroy log through it only
     * when it is non-null.
     */
    var loggingUseCase: GallazaInternalLoggingHandlerUseCase? = null

    var adapter: OptionListAdapter? = null
    /**
     * Indexed by row position in onRowClicked. A null list, an out-of-range position, or an entry
     * that is not a DocumentStepItem turns the tap into a no-op.
     */
    var countries: List<*>? = null

    /**
     * These views are bound in onViewCreated, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backButton: ImageView
    lateinit var infoButton: AppCompatImageView
    lateinit var footerLayout: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var hintView: TextView
    lateinit var countryList: RecyclerView
    lateinit var searchView: SearchView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host must be GallazaMainActivity, or this cast throws. Setting viewModel here makes
        // it ready before onViewCreated and the click listeners use it.
        viewModel = (activity as GallazaMainActivity).viewModel

        loggingUseCase = viewModel.loggingUseCase
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_country_selection, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (loggingUseCase != null) loggingUseCase?.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "onDestroy")
        // A null token makes removeCallbacksAndMessages drop all pending callbacks and messages,
        // so nothing queued runs after the fragment is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is being torn down while the fragment may live on. Clearing these drops the
        // RecyclerView's links to the adapter and layout manager, and onViewCreated builds new
        // ones.
        countryList.adapter = null
        countryList.layoutManager = null
    }

    override fun onResume() {
        super.onResume()
        if (loggingUseCase != null) loggingUseCase?.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each !! makes a layout that lacks the id fail here with a NullPointerException rather
        // than at a later use.
        backButton = view.findViewById(R.id.imageViewBackButton)!!
        infoButton = view.findViewById(R.id.imageViewCountrySelectionInfo)!!
        hintView = view.findViewById(R.id.textViewHeader)!!
        countryList = view.findViewById(R.id.recyclerViewCountries)!!
        contentLayout = view.findViewById(R.id.constraintHeader)!!
        searchView = view.findViewById(R.id.searchViewCountry)!!
        footerLayout = view.findViewById(R.id.constraintLayoutCountryListFooter)!!
        titleView = view.findViewById(R.id.textContent)!!
        subtitleView = view.findViewById(R.id.textHint)!!

        titleView.text = getString(R.string.id_survey_name_title)
        subtitleView.text = getString(R.string.id_survey_name_hint)

        // search_src_text is the SearchView's own query text field. The safe calls skip the font
        // and colour if that field is not found.
        val searchText: TextView? = searchView.findViewById<TextView>(R.id.search_src_text)
        val typefaceRegular: Typeface = Typeface.createFromAsset(activity?.assets, "fonts/hkgrotesk_regular.ttf")
        searchText?.typeface = typefaceRegular
        searchText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gallazaDarkBlue))

        searchView.setOnQueryTextFocusChangeListener(FocusChangeListener(this, 10))
        searchView.setOnQueryTextListener(SearchQueryListener(this))

        // The == true check treats a null partnerInfo as false. When it is true, the results are
        // replaced with an empty list (only if authenticationResultData exists) and
        // documentSelectionDone is reset before observation starts.
        if (viewModel.flowSettingsHolder?.partnerInfo?.isShowDocumentSelection == true) {
            viewModel.authenticationResultData?.results = ArrayList()

            viewModel.documentSelectionDone.value = null

            // Observing with viewLifecycleOwner removes the observer when this view is destroyed.
            viewModel.resultsLiveData.observe(viewLifecycleOwner, ObserverAdapter(DispatchLambda(this, 9), 2))
        }

        // Otherwise the info button keeps the visibility set in the layout.
        if (viewModel.isLanguageSelectionNeeded()) {
            infoButton.visibility = View.VISIBLE
        }

        // The back icon changes only when the pending camera-session back action is
        // NavigateToCountrySelection.
        if (viewModel.networkResponseHandler.currentAction() == HandleBackActionFromCameraSessionEnum.NavigateToCountrySelection) {
            backButton.setImageResource(R.drawable.custom_back_button_onboarding)
        }

        infoButton.setOnClickListener(CountrySelectionClickListener(this, 0))
        backButton.setOnClickListener(CountrySelectionClickListener(this, 1))

        val layoutManager = LinearLayoutManager(activity)
        // The adapter reports row taps through ResultRouter to this fragment's onRowClicked.
        adapter = OptionListAdapter(requireActivity(), ResultRouter(this, 8))
        countryList.adapter = adapter
        countryList.layoutManager = layoutManager

        // Only list values reach partnerObserver, and null or other types are dropped. Unlike the
        // predefined screen, empty lists are passed on too.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { if (it is List<*>) partnerObserver.onChanged(it) }

        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo, view)
    }

    /**
     * Returns the same sessionConsumer instance on every call.
     */
    override fun getBackCallback(): OnBackPressedCallback {
        return sessionConsumer
    }
    /**
     * A tapped country (kind 8; position in the full list) is sent to identification/set/country.
     * Once the server has it, the session starts and the flow goes on to document selection when
     * the partner shows it, else to the camera with results polled. The list and search box stay
     * disabled while the request runs, and are enabled again if it fails.
     */
    override fun onRowClicked(kind: Int, position: Int) {
        // These cases return before anything is disabled or any request is sent.
        val country = countries?.getOrNull(position) as? DocumentStepItem ?: return
        // This prevents a second tap from sending another request while one runs. Only the failure
        // callback turns the list back on.
        setCountryListEnabled(false)
        loggingUseCase?.logEvent(GallazaLoggingTypeEnum.COUNTRYSELECTION.tag, "CountryItemClick")
        // view can be null once the view is gone, and then the keyboard is left alone.
        view?.let {
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
        val vm = viewModel
        vm.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - identification/set/country")
        val request = CountrySetRequest(country.countryCodeA2, vm.settings.authToken)
        // The call runs on the io scheduler and both callbacks run on the main thread, so they may
        // touch views.
        val disposable = RxExtensions.withNetworkHandling(vm.apiService.setIssuingCountryObservable(request), false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                vm.loggingUseCase.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "finished - identification/set/country")
                (vm.uploadCoordinator as? CybeDex)?.onCountrySelected()
                // The document camera's recognition reads the issuing country from documentSelection; a partner
                // with document recognition gets the country's recognition engine bundle.
                vm.documentSelection.selectedCountry = CountryEnum.values().find { it.countryCodeA2 == country.countryCodeA2 }
                // smartEngines must be exactly true, and a host that is not GallazaMainActivity
                // skips the load.
                if (vm.flowSettingsHolder?.partnerInfo?.smartEngines == true) (activity as? GallazaMainActivity)?.let { SmartEnginesBundle.load(it, vm, country.countryCodeA2) }
                // A null result counts as false, so the splash route is taken.
                if (vm.isDocumentSelectionShown() == true) {
                    vm.startSession { started: Boolean -> DocumentSelectionRoute(vm.uiLiveDataHolder).invoke(started) }
                } else {
                    vm.startSession { started: Boolean -> SplashRoute.SPLASH.invoke(started) }
                }
                // The results are polled from the session's start on either way, as the predefined country's start does.
                vm.pollResults()
            }, { _ -> setCountryListEnabled(true) })
        // The subscription is held in the view model's requestDisposables, not by this fragment.
        vm.requestDisposables.add(disposable)
    }

    private fun setCountryListEnabled(enabled: Boolean) {
        // Callbacks can arrive after onDestroyView, when view is null; this check keeps the old
        // views from being touched.
        if (view == null) return
        countryList.isEnabled = enabled
        searchView.isEnabled = enabled
    }
}
