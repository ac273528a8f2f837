/*
 * Runs one of several activity-side actions, picked by the id fixed at construction, for each
 * value the activity hands over. The value arrives untyped and each branch casts it, so a value of
 * the wrong type throws ClassCastException. Ids 0 and 3 act only on true, id 4 only on a non-empty
 * path, and every id not listed falls through to analytics tracking.
 */
package app.activity.bridge

import app.camera.results.FailureResult
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.smartidautocapture.utils.KeyStore
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity
import com.ixrevan.sentry.h_2
import functions.SessionFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import helpers.RequestWrapper
import io.reactivex.schedulers.Schedulers
import smartid.SmartTask
import smartidload.SmartIdLoadTask
import app.gallaza.ui.ViewModelEventHandler

/**
 * Handles the values observed by the activity, choosing the action by [id].
 */
class ActivityActionHandler(
    val activity: GallazaMainActivity,
    val id: Int
) : Function1<Any?, Unit> {

    override fun invoke(action: Any?) {
        when (id) {
            0 -> {
                if (action as Boolean) {
                    activity.eventsLazy.value.applyLocale(activity.viewModel.settingsV2)
                }
            }
            1 -> {
                activity.viewModel.cameraHolder.dataLiveData.setValue(action)
            }
            2 -> {
                activity.viewModel.cameraHolder.failureEvent.setValue(action as FailureResult)
            }
            3 -> {
                if (action as Boolean) {
                    val viewModel = activity.viewModel
                    // Both `!!` throw NullPointerException if the repository or flow settings
                    // holder is still null, before any request is built.
                    val repo = viewModel.questionnaireRepository!!
                    val ref = viewModel.flowSettingsHolder!!.partnerInfo.scanRef
                    repo.loggingHandler?.logEvent(GallazaLoggingTypeEnum.NETWORKREQEUST.tag, "started - identification/identifications")
                    // The token is read once here, so the request carries whatever token is
                    // current when this branch runs.
                    val auth = "Bearer " + repo.authStore.current().authToken
                    // Requests the questionnaire and hands the result to the view model
                    val request = RequestWrapper.wrap(repo.api.fetchQuestionnaire(ref, auth), false)
                    val mapper = SessionFunction(
                        ViewModelEventHandler(viewModel, 4),
                        12
                    )
                    // The response passes through the mapper first; success then goes to consumer
                    // and failure to onError, each wrapping a ViewModelEventHandler with its own
                    // id.
                    val mapped = request.map(mapper)
                    viewModel.sdkComponent.getSessionService()
                    val subscribed = mapped.subscribeOn(Schedulers.io())
                    viewModel.sdkComponent.getSessionService()
                    val schedulers = AndroidSchedulers.mainThread()
                    val consumer = SessionFunction(
                        ViewModelEventHandler(viewModel, 5),
                        13
                    )
                    val onError = SessionFunction(
                        ViewModelEventHandler(viewModel, 6),
                        14
                    )
                    val pair = ConsumerSingleObserver(consumer, onError)
                    try {
                        subscribed.observeOn(schedulers).subscribe(pair)
                    } catch (e: NullPointerException) {
                        // NullPointerException is rethrown as is, while any other throwable is
                        // wrapped before being rethrown.
                        throw e
                    } catch (e: Throwable) {
                        throw h_2.j(e, "subscribeActual failed", e)
                    }
                    // Registering the observer ties the request to the view model's disposables,
                    // so clearing them drops the pending result.
                    viewModel.disposables.add(pair)
                }
            }
            4 -> {
                val path = action as String
                // An empty path skips the load entirely.
                if (path.isNotEmpty()) {
                    val navigator = activity.navigator
                    val apiKey = KeyStore.smartEnginesApiKey()
                    val processor = navigator.smartIdProcessor
                    try {
                        processor.apiKey = apiKey
                        val task = processor.task as SmartTask
                        task.processor = processor
                        task.activity = activity
                        SmartIdLoadTask(task, path).execute()
                    } catch (e: Exception) {
                        // Any setup failure, including the cast of task to SmartTask, is swallowed
                        // and only marks the processor inactive.
                        processor.active = false
                    }
                }
            }
            else -> {
                val event = action as String
                val viewModel = activity.viewModel
                val tracker = viewModel.analyticsTracker
                tracker.track(event)
                // The event is always tracked, but resourceManager receives it only when it is
                // non-null.
                viewModel.resourceManager?.invoke(event)
            }
        }
    }
}
