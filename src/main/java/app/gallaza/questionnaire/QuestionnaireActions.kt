/*
 * Carries out the questionnaire screen's UI callbacks, choosing the work by a branch number fixed
 * at construction. The type of the single argument depends on that branch: a View, Boolean, Uri or
 * nested answer map. Branch 2 is the main path. It caches the current answers in the session view
 * model. It then either shows a section or builds a submission from every stored answer, locks the
 * controls and posts it through the repository API with RxJava. Other branches refresh progress,
 * delay a scroll, route onward, record a picked file, store answers and toggle the action button.
 * Nearly every branch reads the fragment's nullable properties through !!, so those must already
 * be set.
 */
package app.gallaza.questionnaire

import adapters.ConsumerAdapter
import android.net.Uri
import android.view.View
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireSubmissionModel
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.SectionSubmissionModel
import androidx.core.content.ContextCompat
import app.flow.BooleanEvent
import formvalues.BooleanValue
import formvalues.FormValue
import formvalues.StringListValue
import formvalues.StringValue
import helpers.RequestWrapper
import app.codec.ViewClickBinder
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.gallaza.ui.ViewModelEventHandler

/**
 * Any branch outside 0 to 7 falls to the action button toggle, so such an instance still expects a
 * Boolean argument.
 */
internal class QuestionnaireActions(
    private val fragment: QuestionnaireFragment,
    private val branch: Int,
) : (Any?) -> Unit {
    /**
     * The cast on arg fails with ClassCastException when the argument does not match the branch:
     * View for 0 to 2, Boolean for 3 to 5 and the default, Uri for 6, and the answer map for 7.
     */
    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {
                arg as View
                fragment.view?.let { ViewClickBinder.bind(it) }
            }

            1 -> {
                arg as View
                fragment.handleBackPressed()
            }

            2 -> {
                arg as View
                val viewModel = fragment.questionnaireViewModel!!
                // Caching the current question's visible answers first means getMergedFormValues
                // on the next line already includes what was just entered.
                fragment.sessionViewModel!!.cacheFormFields(
                    viewModel.currentQuestion.key,
                    viewModel.visibleKeys(),
                    fragment.adapter!!.answers,
                )
                // A true result shows the next section without a network call; a false one builds
                // and posts the full submission.
                if (fragment.questionnaireViewModel!!.isLastSection(fragment.sessionViewModel!!.getMergedFormValues())) {
                    fragment.loggingHandler?.logEvent(
                        GallazaLoggingTypeEnum.QUESTIONNAIRE.tag,
                        "nextSection",
                    )
                    fragment.showSection()
                } else {
                    fragment.loggingHandler?.logEvent(
                        GallazaLoggingTypeEnum.QUESTIONNAIRE.tag,
                        "continueButtonPressed",
                    )
                    // Stored answers nest by section key, then question key, then an inner map
                    // whose "value" entry holds the FormValue.
                    val rawAnswers: Map<String, MutableMap<String, MutableMap<String, FormValue?>>> =
                        fragment.sessionViewModel!!.sessionData!!.questionnaireAnswers
                    val submission = QuestionnaireSubmissionModel(
                        SectionSubmissionModel(
                            LinkedHashMap<String, Map<String, Any?>>().apply {
                                for (sectionKey in rawAnswers.keys) {
                                    val sectionMap = LinkedHashMap<String, Any?>()
                                    for (questionKey in rawAnswers[sectionKey].orEmpty().keys) {
                                        val formValue: FormValue? = rawAnswers[sectionKey]
                                            ?.get(questionKey)
                                            ?.getOrElse("value") { null }
                                        // Each answer becomes a map with one "value" entry holding
                                        // the raw Boolean, string list or string. For example,
                                        // StringValue("yes") under q1 becomes q1 to {value:
                                        // "yes"}. A missing value maps to null, and any other
                                        // FormValue subtype leaves the question out.
                                        when (formValue) {
                                            is BooleanValue -> sectionMap[questionKey] = mutableMapOf("value" to formValue.value)
                                            is StringListValue -> sectionMap[questionKey] = mutableMapOf("value" to formValue.values)
                                            is StringValue -> sectionMap[questionKey] = mutableMapOf("value" to formValue.value)
                                            null -> sectionMap[questionKey] = null
                                            else -> {}
                                        }
                                    }
                                    // Every section key is kept, even one with no included
                                    // questions, which gives an empty map; LinkedHashMap keeps the
                                    // stored order.
                                    put(sectionKey, sectionMap)
                                }
                            },
                        ),
                    )
                    // Back and action buttons are locked and the progress animation shown before
                    // the request starts, so the answers cannot be changed or sent again
                    // meanwhile; nothing in this branch unlocks them.
                    fragment.headerLayout!!.visibility = View.VISIBLE
                    fragment.backButton!!.isClickable = false
                    fragment.backButton!!.isFocusable = false
                    fragment.actionButton!!.isEnabled = false
                    fragment.actionButton!!.alpha = 0.4f
                    fragment.actionButton!!.isClickable = false
                    fragment.actionButton!!.isFocusable = false
                    fragment.progressAnimation!!.playAnimation()
                    fragment.progressAnimation!!.visibility = View.VISIBLE
                    val sessionViewModel = fragment.sessionViewModel!!
                    val repository = sessionViewModel.questionnaireRepository!!
                    repository.loggingHandler?.logEvent(
                        GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                        "startedPost - identification/identifications",
                    )
                    val scanRef = repository.partnerInfoHolder.partnerInfo.scanRef
                    // The token is read from the auth store at submit time and sent as a Bearer
                    // header along with the partner info's scanRef.
                    val authorization = "Bearer " + repository.authStore.current().authToken
                    val request = RequestWrapper.wrap(
                        repository.api.submitQuestionnaire(scanRef, submission, authorization),
                        false,
                    )
                    // The request runs on the io scheduler and reports back on the main thread
                    val subscribed = request.subscribeOn(sessionViewModel.schedulerProvider().io())
                    val mainScheduler = sessionViewModel.schedulerProvider().main()
                    // ConsumerSingleObserver takes the success consumer first and the error
                    // consumer second, so handler 1 receives the response and handler 2 the
                    // failure.
                    val observer = ConsumerSingleObserver(
                        ConsumerAdapter(ViewModelEventHandler(sessionViewModel, 1), 22),
                        ConsumerAdapter(ViewModelEventHandler(sessionViewModel, 2), 23),
                    )
                    // A NullPointerException from subscribe passes through unchanged; any other
                    // throwable is rethrown as a NullPointerException with the original as its
                    // cause.
                    try {
                        subscribed.observeOn(mainScheduler).subscribe(observer)
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                    }
                    // Keeps the observer with the view model's other disposables so it can be
                    // disposed along with them.
                    sessionViewModel.disposables.add(observer)
                }
            }

            // A false argument does nothing.
            3 -> if (arg as Boolean) fragment.updateProgress()

            4 -> {
                val shouldDelay = arg as Boolean
                if (shouldDelay) {
                    val delayedScroll = ScrollRunnable(fragment, 1)
                    // The scroll is posted to run 200 ms later; a false argument skips it.
                    fragment.scrollView!!.postDelayed(delayedScroll, 200)
                }
            }

            5 -> {
                if (arg as Boolean) {
                    // The state map is marked dirty before routing onward.
                    fragment.sessionViewModel!!.sessionData!!.stateMap!!.dirty = true
                    val partnerInfo = fragment.sessionViewModel!!.flowSettingsHolder?.partnerInfo
                    // Provider selection is needed only when flow settings carry partner info with
                    // the flag set; missing partner info goes straight to the router.
                    val shouldChooseProvider = partnerInfo != null && partnerInfo.providerSelectionRequired
                    if (shouldChooseProvider) {
                        fragment.sessionViewModel!!.uiLiveDataHolder.liveData.setValue(BooleanEvent(true))
                    } else {
                        val activity = fragment.requireActivity() as GallazaMainActivity
                        val router = activity.identificationRouterLazy.value
                        val fm = activity.getSupportFragmentManager()
                        router.routeCountrySkipping()
                    }
                }
            }

            6 -> {
                val fileUri = arg as Uri
                // The display name comes from the first row's _display_name column. It is null
                // when the query gives no cursor or no rows, or when the column is absent; use
                // closes the cursor.
                val fileName = fragment.requireContext().getContentResolver().query(fileUri, null, null, null, null)
                    ?.use {
                        val nameColumn = it.getColumnIndex("_display_name")
                        if (nameColumn >= 0 && it.moveToFirst()) it.getString(nameColumn) else null
                    }

                // The answer stores the resolved path rather than the URI, while the file name is
                // kept separately under the same question key.
                val resolvedPath = fragment.sessionViewModel!!.fileUriResolver!!.resolve(fileUri)
                val question = fragment.adapter?.selectedQuestion
                // With no selected question nothing is recorded, though the list refresh below
                // still runs.
                question?.key?.let { questionKey ->
                    fragment.sessionViewModel!!.sessionData!!.fileNames[questionKey] = fileName
                    fragment.adapter?.answers?.set(questionKey, mutableMapOf("value" to StringValue(resolvedPath)))
                }
                fragment.adapter?.questions?.let { questions ->
                    val index = questions.indexOf(question)
                    fragment.adapter?.notifyItemChanged(index)
                    // Clearing the selection afterwards means a later file pick needs a fresh
                    // selection.
                    fragment.adapter?.selectedQuestion = null
                }
            }

            7 -> {
                val allAnswers = arg as Map<String, MutableMap<String, MutableMap<String, FormValue?>>>
                val viewModel = fragment.sessionViewModel!!
                val visibleKeys = fragment.questionnaireViewModel!!.visibleKeys()
                // The whole answer map replaces the session's answers.
                viewModel.sessionData!!.questionnaireAnswers = allAnswers
                viewModel.formValueCache.cachedValues = LinkedHashMap<String?, MutableMap<String?, Any?>?>().apply {
                    for ((sectionKey, sectionAnswers) in allAnswers) {
                        val filtered = LinkedHashMap<String?, Any?>()
                        for ((questionKey, formValue) in sectionAnswers) {
                            // Only questions whose keys are not in visibleKeys are cached; for
                            // visibleKeys {a} and section answers {a, b}, the cached section holds
                            // just b.
                            if (questionKey !in visibleKeys) {
                                filtered[questionKey] = formValue
                            }
                        }
                        put(sectionKey, LinkedHashMap(filtered))
                    }
                }
            }

            else -> {
                val enableButton = arg as Boolean
                // True restores white text and the enabled background drawable; false greys the
                // text and replaces the background with a flat grey colour.
                if (enableButton) {
                    fragment.actionButton!!.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.com_gallaza_white))
                    fragment.actionButton!!.isEnabled = true
                    fragment.actionButton!!.isClickable = true
                    fragment.actionButton!!.background = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.com_gallaza_bg_button_flow_action_enabled)
                } else {
                    fragment.actionButton!!.isClickable = false
                    fragment.actionButton!!.isEnabled = false
                    fragment.actionButton!!.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.com_gallaza_gray))
                    fragment.actionButton!!.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.com_gallaza_gray_e6))
                }
            }
        }
    }
}
