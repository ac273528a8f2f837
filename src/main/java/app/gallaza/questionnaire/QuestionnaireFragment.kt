/*
 * Drives one screen of a multi-section questionnaire. The session view model comes from the host
 * activity, view clicks and LiveData observers are routed to QuestionnaireActions handlers, and
 * the current section is rendered through a QuestionnaireAdapter. showSection rebuilds the adapter
 * for questionnaireViewModel.currentSection, seeds its answers from session data or the form
 * cache, and then calls updateProgress. updateProgress saves the adapter's answers, counts the
 * sections still reachable under the merged form values and shows "current/total". Back presses
 * also save answers and then either re-render or close the SDK, so showSection must have created
 * the adapter before either path runs.
 */
package app.gallaza.questionnaire

import questionnaire.QuestionnaireAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.privacy.FragmentCallback
import com.airbnb.lottie.LottieAnimationView
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSection
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase
import conditions.SectionConditions
import app.flow.BooleanEvent
import gallaza.ui.fragments.FreemiumLogoFragment
import observer.ObserverAdapter
import androidx.activity.OnBackPressedCallback
import app.liveness.observers.ObserverRouter
import app.gallaza.ui.GallazaViewModel
import viewmodels.QuestionnaireViewModel
import app.codec.ViewClickBinder

class QuestionnaireFragment : FreemiumLogoFragment() {
    lateinit var sessionViewModel: GallazaViewModel
    lateinit var questionnaireViewModel: QuestionnaireViewModel
    lateinit var questionsList: RecyclerView
    /**
     * Stays null until showSection creates it, and it is replaced on every showSection call;
     * updateProgress and handleBackPressed dereference it with !!.
     */
    var adapter: QuestionnaireAdapter? = null
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    lateinit var progressText: TextView
    lateinit var backButton: ImageView
    lateinit var actionButton: Button
    lateinit var progressAnimation: LottieAnimationView
    var loggingHandler: GallazaInternalLoggingHandlerUseCase? = null
    lateinit var headerLayout: ConstraintLayout
    lateinit var bottomBar: ConstraintLayout
    lateinit var scrollView: NestedScrollView
    lateinit var headerText: TextView
    lateinit var headerSubtitle: TextView
    /**
     * Passed unchanged into each new QuestionnaireAdapter built by showSection.
     */
    var items: List<Any>? = null

    /**
     * Registered in onViewCreated as the observer of sessionViewModel.nfcLiveData.
     */
    val sectionObserver = ObserverRouter(this, 3)

    /**
     * Handed to the back-press dispatcher through getBackCallback.
     */
    val navigationHandler = FragmentCallback(this, 9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be an GallazaMainActivity; any other host makes this cast throw.
        sessionViewModel = (activity as GallazaMainActivity).viewModel
        // Nullable, so every logging call in this class uses ?. and is skipped when no handler is
        // returned.
        loggingHandler = sessionViewModel.getLoggingHandler()
    }

    override fun onResume() {
        super.onResume()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.QUESTIONNAIRE.tag, "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the adapter's callback dismiss itself when the fragment is destroyed; does nothing
        // if no section was ever shown.
        adapter?.callback?.dismiss()
        loggingHandler?.logEvent(GallazaLoggingTypeEnum.QUESTIONNAIRE.tag, "onDestroy")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_questionnaire, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity rather than the fragment, so the questionnaire state is shared
        // with anything else that uses the same activity.
        questionnaireViewModel =
            ViewModelProvider(requireActivity()).get(
                QuestionnaireViewModel::class.java
            )
        descriptionView = ViewCompat.requireViewById<TextView>(view, R.id.description_text)
        headerText = ViewCompat.requireViewById<TextView>(view, R.id.header_text)
        headerSubtitle = ViewCompat.requireViewById<TextView>(view, R.id.header_subtitle)
        titleView = ViewCompat.requireViewById<TextView>(view, R.id.title_text)
        questionsList = ViewCompat.requireViewById<RecyclerView>(view, R.id.questions_list)
        backButton = ViewCompat.requireViewById<ImageView>(view, R.id.back_button)
        actionButton = ViewCompat.requireViewById<Button>(view, R.id.action_button)
        progressAnimation = ViewCompat.requireViewById<LottieAnimationView>(view, R.id.progress_animation)
        bottomBar = ViewCompat.requireViewById<ConstraintLayout>(view, R.id.bottom_bar)
        headerLayout = ViewCompat.requireViewById<ConstraintLayout>(view, R.id.header_container)
        scrollView = ViewCompat.requireViewById<NestedScrollView>(view, R.id.scroll_view)
        progressText = ViewCompat.requireViewById<TextView>(view, R.id.progress_text)

        // Each QuestionnaireActions instance is keyed by a distinct number, 0 to 8 across this
        // class, which selects the handler it runs.
        ViewClickBinder.bind(bottomBar, QuestionnaireActions(this, 0))
        ViewClickBinder.bind(backButton, QuestionnaireActions(this, 1))
        ViewClickBinder.bind(actionButton, QuestionnaireActions(this, 2))
        // All observers use the view lifecycle owner, so they detach when the view is destroyed
        // even if the fragment instance survives.
        questionnaireViewModel.progressLiveData
            .observe(getViewLifecycleOwner(), ObserverAdapter(QuestionnaireActions(this, 3), 2))
        questionnaireViewModel.titleLiveData
            .observe(getViewLifecycleOwner(), ObserverAdapter(QuestionnaireActions(this, 4), 2))
        sessionViewModel.nfcLiveData
            .observe(getViewLifecycleOwner(), this.sectionObserver)
        sessionViewModel.cameraLiveData
            .observe(getViewLifecycleOwner(), ObserverAdapter(QuestionnaireActions(this, 5), 2))
        // Only observed when uploadResultHolder exists; otherwise this stream is ignored for the
        // life of the view.
        val snappingLiveData = sessionViewModel.uploadResultHolder?.c_3
        if (snappingLiveData != null) {
            snappingLiveData.observe(
                getViewLifecycleOwner(),
                ObserverAdapter(QuestionnaireActions(this, 6), 2)
            )
        }

        updateFreemiumLogo(
            sessionViewModel.flowSettingsHolder?.partnerInfo,
            view
        )
        // Starts with the close icon; showSection switches it to an arrow once there is history to
        // go back to.
        backButton.setImageResource(R.drawable.outline_close_24)
    }

    override fun getBackCallback(): OnBackPressedCallback {
        return this.navigationHandler
    }

    /**
     * Requires adapter to be set whenever the current section has a key, because its answers are
     * cached before counting.
     */
    fun updateProgress() {
        val sec: QuestionnaireSection? = questionnaireViewModel.currentSection
        if (sec?.key != null) {
            sessionViewModel.cacheFormFields(
                questionnaireViewModel.currentSection!!.key,
                questionnaireViewModel.getFormFieldKeys(), adapter!!.answers
            )
        }

        val vm = this.questionnaireViewModel
        // Read after the caching call above, so the merged values include the answers just saved.
        val vals = sessionViewModel.getMergedFormValues()
        val clearSectionAnswers = QuestionnaireActions(this, 7)
        val sections = vm.questionnaire?.sections
        var total = 0

        // Counts the sections that will be shown; a section whose condition evaluates to false gets its answers cleared
        if (sections != null) {
            for (section in sections) {
                val condition: String? = section.condition
                // A section is counted only if it has visible questions and either has no
                // condition or its condition evaluates to true. For example, with visible
                // questions and a condition that evaluates to null, it is skipped without
                // clearing. With a condition that evaluates to false, its stored values are
                // cleared and action 7 runs on the merged map.
                if (!condition.isNullOrEmpty() || vm.getVisibleQuestions(section, vals).isEmpty()) {
                    val evaluation = SectionConditions.evaluate(section, vals)
                    if (evaluation != true || vm.getVisibleQuestions(section, vals).isEmpty()) {
                        if (evaluation == false) {
                            // The map is cleared in place, so the removal is seen by whatever
                            // holds this section's entry in the merged values.
                            val sectionValues = vals!!.get(section.key) as MutableMap<*, *>?
                            if (sectionValues != null) {
                                sectionValues.clear()
                            }
                            clearSectionAnswers.invoke(vals)
                        }
                        continue
                    }
                }
                total++
            }
        }

        val current = vm.currentIndex
        // currentIndex is zero-based; an index of 1 with 4 counted sections shows "2/4".
        progressText.setText((current + 1).toString() + "/" + total)
    }

    /**
     * Builds a fresh adapter on each call instead of reusing the old one, then fills it with the
     * current section's data.
     */
    fun showSection() {
        val manager = LinearLayoutManager(activity)
        adapter = QuestionnaireAdapter(
            requireActivity(),
            sessionViewModel,
            questionnaireViewModel,
            layoutInflater,
            items
        )
        questionsList.adapter = adapter
        questionsList.layoutManager = manager
        adapter?.validity?.observe(
            getViewLifecycleOwner(),
            ObserverAdapter(QuestionnaireActions(this, 8), 2)
        )
        // Posts a ScrollRunnable to the main thread 200 ms later, after the new adapter has been
        // attached.
        Handler(Looper.getMainLooper()).postDelayed(ScrollRunnable(this, 0), 200L)

        val section: QuestionnaireSection? = questionnaireViewModel.currentSection
        val vals: MutableMap<String?, MutableMap<String?, Any?>?> = sessionViewModel.sessionData.values
        val cache: MutableMap<String?, MutableMap<String?, Any?>?> = sessionViewModel.formValueCache.cachedValues
        val sectionKey = section?.key
        var sectionMap: MutableMap<String?, Any?>?
        val existing = vals[sectionKey]
        // Answers come from the first non-empty source: saved session data for this section key,
        // then the form cache, and otherwise a new empty map.
        if (existing != null && !existing.keys.isEmpty()) {
            sectionMap = vals[sectionKey]
            if (sectionMap == null) {
                sectionMap = LinkedHashMap<String?, Any?>()
            }
        } else {
            val cached = cache[sectionKey]
            if (cached != null && !cached.keys.isEmpty()) {
                sectionMap = cache[sectionKey]
                if (sectionMap == null) {
                    sectionMap = LinkedHashMap<String?, Any?>()
                }
            } else {
                sectionMap = LinkedHashMap<String?, Any?>()
            }
        }
        // A shallow copy, so edits made in the adapter do not write back into the session or cache
        // map until they are cached explicitly.
        val answers = LinkedHashMap<String?, Any?>(sectionMap)

        val vm = this.questionnaireViewModel
        val allVals = sessionViewModel.getMergedFormValues()
        // Visible questions are computed from the merged values of all sections, while
        // allQuestions keeps the section's full list.
        val visible = vm.getVisibleQuestions(null, allVals)
        val questionAdapter = adapter
        if (questionAdapter != null) {
            questionAdapter.section = section
            questionAdapter.allQuestions =
                if (section?.questions == null) null else ArrayList(section.questions)
            questionAdapter.questions = ArrayList(visible)
            val fieldValid = LinkedHashMap<String?, Boolean?>()
            if (questionAdapter.questions != null) {
                for (q in questionAdapter.questions!!) {
                    // Optional questions start out valid and required ones start invalid; for
                    // questions A (required) and B (optional) this gives {A=false, B=true}.
                    fieldValid.put(q!!.key, q.required != true)
                }
            }
            questionAdapter.fieldValid = fieldValid
            // The section starts out valid only when no visible question is required, so the
            // example above starts invalid.
            questionAdapter.validity!!.setValue(
                BooleanEvent(
                    questionAdapter.questions!!
                        .firstOrNull { question -> question!!.required == true } == null
                )
            )
            questionAdapter.answers = answers
            questionAdapter.notifyDataSetChanged()
        }

        titleView.text = section?.title
        descriptionView.text = section?.description

        // Runs after the answers are set, because updateProgress caches adapter.answers for the
        // current section.
        updateProgress()
        // With history to go back to, the button shows a back arrow; otherwise it shows close,
        // matching the two outcomes of handleBackPressed.
        if (questionnaireViewModel.historySize > 0) {
            backButton.setImageResource(R.drawable.outline_arrow_back_24)
        } else {
            backButton.setImageResource(R.drawable.outline_close_24)
        }
    }

    companion object {
        @JvmStatic
        fun handleBackPressed(fragment: QuestionnaireFragment) {
            // An unclickable back button also blocks the system back gesture routed here, so
            // nothing is saved and nothing navigates.
            if (!fragment.backButton.isClickable) {
                return
            }
            // Answers are cached before the decision below, so they survive both re-rendering and
            // closing.
            fragment.sessionViewModel.cacheFormFields(
                fragment.questionnaireViewModel.currentSection!!.key,
                fragment.questionnaireViewModel.getFormFieldKeys(),
                fragment.adapter!!.answers
            )
            // Re-renders only when there is history and the merged values pass isSectionValid; in
            // every other case, including history with an invalid section, the SDK is closed.
            if (fragment.questionnaireViewModel.historySize > 0) {
                if (fragment.questionnaireViewModel.isSectionValid(fragment.sessionViewModel.getMergedFormValues())) {
                    fragment.loggingHandler
                        ?.logEvent(GallazaLoggingTypeEnum.QUESTIONNAIRE.tag, "onBackPressed")
                    fragment.showSection()
                    return
                }
            }
            fragment.loggingHandler
                ?.logEvent(GallazaLoggingTypeEnum.QUESTIONNAIRE.tag, "onClosePressed")
            (fragment.activity as GallazaMainActivity).getCloseSdkUseCase().execute()
        }
    }

    /**
     * Instance entry point that forwards to the static version with this fragment.
     */
    fun handleBackPressed() {
        handleBackPressed(this)
    }
}
