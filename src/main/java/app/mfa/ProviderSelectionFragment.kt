/*
 * Screen that lists providers for the user to pick, with live search filtering. onViewCreated
 * takes the activity-scoped view-model, binds the views, and sets up the back and info buttons and
 * the search box. It then creates the list adapter and finally subscribes to step updates. A tap
 * maps an adapter position into providerList and passes that entry to the view-model.
 * navigateAfterPartnerInfo chooses between the questionnaire and the next step, and a main-looper
 * handler is cleared when the fragment is destroyed.
 */
package app.mfa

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
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.OnBackPressedCallback
import app.codec.setUpClickListener
import app.gallaza.ui.GallazaViewModel
import app.navigation.BackPressHandler
import app.liveness.observers.ObserverRouter
import androidx.core.content.ContextCompat
import app.flow.BooleanEvent
import app.ui.click.OptionListAdapter
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event.HandleBackActionFromCameraSessionEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import gallaza.ui.fragments.FreemiumLogoFragment

class ProviderSelectionFragment : FreemiumLogoFragment() {

    lateinit var viewModel: GallazaViewModel
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null
    lateinit var backButton: ImageView
    lateinit var headerTextView: TextView
    lateinit var providerRecyclerView: RecyclerView
    lateinit var contentLayout: ConstraintLayout
    lateinit var searchView: SearchView
    lateinit var emptyResultLayout: ConstraintLayout
    lateinit var emptyResPrimaryTextView: TextView
    lateinit var emptyResSecondaryTextView: TextView
    lateinit var infoImageView: AppCompatImageView
    /**
     * Row taps index into this list with a non-null assertion, so it must be set before any row is
     * tapped or the tap throws.
     */
    var providerList: List<*>? = null
    var mfaProviderAdapter: OptionListAdapter? = null
    // The adapter and header under the names the provider-list observer uses.
    val providerAdapter: OptionListAdapter?
        get() = mfaProviderAdapter
    val headerText: TextView?
        get() = headerTextView

    /**
     * Observer for stepLiveData. It is attached last in onViewCreated, after the adapter and
     * header views exist.
     */
    private val stepObserver = ObserverRouter(this, 4)

    /**
     * Runs work on the main thread. All of its pending callbacks and messages are dropped in
     * onDestroy.
     */
    val handler = Handler(Looper.getMainLooper())

    private val selectionBackCallback = BackPressHandler(this, 14)

    // Opens the questionnaire when the partner requires it, otherwise hands over to the activity.
    fun navigateAfterPartnerInfo() {
        val info = viewModel.flowSettingsHolder?.partnerInfo
        // A missing settings holder or partner info yields null, which is not true, so the flow
        // falls through to navigateNext.
        if (info?.isQuestionnaireRequired == true) {
            viewModel.uiLiveDataHolder.questionnaireNavigation.setValue(BooleanEvent(true))
        } else {
            viewModel.navigateNext()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_provider_selection, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.PROVIDERSELECTION.tag, "onDestroy")
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.PROVIDERSELECTION.tag, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = requireActivity()
        // The view-model is scoped to the activity's store, so this fragment shares the same
        // GallazaViewModel instance as other fragments of that activity.
        viewModel = ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[GallazaViewModel::class.java]
        loggingHandler = viewModel.loggingHandler

        // Each lookup is asserted non-null, so a layout lacking any of these IDs throws here.
        backButton = view.findViewById(R.id.backArrow)!!
        headerTextView = view.findViewById(R.id.header)!!
        providerRecyclerView = view.findViewById(R.id.providerListRecyclerView)!!
        contentLayout = view.findViewById(R.id.selectionConstraintLayout)!!
        searchView = view.findViewById(R.id.searchProviders)!!
        emptyResultLayout = view.findViewById(R.id.sdkNoMatchingMfaFoundConstraintLayout)!!
        emptyResPrimaryTextView = view.findViewById(R.id.sdkNoMatchingMfaFoundPrimaryTextTextView)!!
        emptyResSecondaryTextView = view.findViewById(R.id.sdkNoMatchingMfaFoundSecondaryTextTextView)!!
        infoImageView = view.findViewById(R.id.infoAboutImageView)!!

        emptyResPrimaryTextView.text = getString(R.string.COMMON_SOME_WENT_WRONG)
        emptyResSecondaryTextView.text = getString(R.string.COMMON_TRY_AGAIN_ONE_MORE_TIME)

        // When the pending back action targets provider selection, the arrow is swapped for a
        // close icon. Clicks still go through onBackActionClicked.
        if (viewModel.backActionProvider.getAction() == HandleBackActionFromCameraSessionEnum.NavigateToProviderSelection) {
            backButton.setImageResource(R.drawable.ic_close_black_24dp)
        }

        if (viewModel.isLanguageSelectionNeeded()) {
            infoImageView.visibility = View.VISIBLE
        }

        backButton.setUpClickListener { v: View -> viewModel.onBackActionClicked(activity) }

        infoImageView.setOnClickListener { viewModel.onShowLocaleChooserOnTopClicked(true) }

        val searchEditText: TextView? = searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        // Reads the font from the activity's assets each time the view is created.
        val typeFace = Typeface.createFromAsset(activity?.assets, "fonts/hkgrotesk_regular.ttf")
        searchEditText?.typeface = typeFace
        searchEditText?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_primary))
        // Hides the header while the search field has focus and shows it again once focus leaves.
        searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            headerTextView.isGone = hasFocus
        }
        // Submit returns false, so the search view keeps its default handling. Every text change,
        // including a cleared or null query, re-filters the adapter.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                mfaProviderAdapter?.filter(newText)
                return true
            }
        })

        val layoutManager = LinearLayoutManager(activity)
        // The click lambda receives an adapter position and resolves it against providerList, not
        // against the adapter's filtered items.
        mfaProviderAdapter = OptionListAdapter(requireActivity()) { pos ->
            viewModel.onMfaDataSelected(provider = providerList!![pos])
        }

        providerRecyclerView.adapter = mfaProviderAdapter
        providerRecyclerView.layoutManager = layoutManager

        updateFreemiumLogo(viewModel.flowSettingsHolder?.partnerInfo, view)
        // Observing through viewLifecycleOwner ties the subscription to this view, so it ends when
        // the view is destroyed.
        viewModel.stepLiveData.observe(viewLifecycleOwner, stepObserver)
    }

    /**
     * Returns the single callback created with the fragment rather than a new one per call.
     */
    override fun getBackCallback(): OnBackPressedCallback {
        return selectionBackCallback
    }

}
