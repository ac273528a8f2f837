/*
 * ActionHandler packs many callbacks into one function object. kind picks the branch, first and
 * second carry the objects that branch casts them to, and the invoke argument is the callback's
 * input. Kinds 0, 1, 2 and 4 clear a questionnaire answer and restore the placeholder as hint, 3
 * opens an option dialog for an image question, 5 and 6 pass liveness scan and enrollment results
 * on, and 7 and 8 handle in-app update info. Kind 9 fails a pending request under a lock, and any
 * other kind logs and pairs partner info with a list. Each cast throws ClassCastException when the
 * arguments do not match the kind.
 */
package questionnaire

import android.app.Activity
import android.content.IntentSender
import android.util.Log

import androidx.appcompat.app.AlertDialog

import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSessionStatus
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion
import com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies.PartnerInfoDTO
import com.gallaza.gallazaSdk.logging.domain.GallazaInternalLoggingHandlerUseCase

import app.document.flow.LoadingState
import app.dialogs.DialogButtonListener
import app.enrollment.EnrollmentFailed
import app.enrollment.EnrollmentResult
import app.enrollment.EnrollmentSucceeded
import app.events.SingleEvent
import app.inappupdate.InAppUpdateHandler
import app.liveness.LivenessProcessor
import app.liveness2.LivenessFlowHandler
import app.livenessresult.LivenessCheckResult
import app.livenessresult.LivenessError
import app.livenessresult.LivenessFailure
import app.livenessresult.LivenessResult
import requests.PendingRequest

import io.flutter.plugin.common.MethodChannel

/**
 * invoke returns Unit for kinds 0 to 9; only the fallback branch returns a value, a Pair.
 */
class ActionHandler(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : (Any?) -> Any {

    /**
     * The arguments are swapped on the way through: the holder becomes first and the adapter
     * second, matching the casts in kind 3.
     */
    constructor(adapter: QuestionnaireAdapter, holder: ImageUploadViewHolder) : this(holder, adapter, 3)

    override fun invoke(argument: Any?): Any {
        return when (kind) {
            0 -> {
                val holder = first as DropdownViewHolder
                // Clears the selection both in the holder's field and through setSelection, so the
                // view and the stored answer agree.
                holder.selectedValue = null
                holder.setSelection(null)
                val answerView = holder.value
                answerView.text = ""
                // The holder's bindingAdapterPosition indexes the adapter's questions; when
                // questions is null the hint becomes null.
                answerView.hint = ((second as QuestionnaireAdapter).questions?.get(holder.bindingAdapterPosition) as QuestionnaireQuestion?)?.placeholder
                Unit
            }
            1 -> {
                val holder = first as DateTimeViewHolder
                holder.selectedDateTime = null
                holder.setAnswer(null)
                val answerView = holder.dateTimeView
                answerView.text = ""
                answerView.hint = ((second as QuestionnaireAdapter).questions?.get(holder.bindingAdapterPosition) as QuestionnaireQuestion?)?.placeholder
                Unit
            }
            2 -> {
                val holder = first as DateViewHolder
                holder.setAnswer(null)
                val answerView = holder.dateView
                answerView.text = ""
                answerView.hint = ((second as QuestionnaireAdapter).questions?.get(holder.bindingAdapterPosition) as QuestionnaireQuestion?)?.placeholder
                Unit
            }
            3 -> {
                val adapter = second as QuestionnaireAdapter
                val questions = adapter.questions
                val holder = first as ImageUploadViewHolder
                // The question is recorded on the adapter before the dialog opens, so whichever
                // option the user picks can act on it.
                adapter.selectedQuestion = questions?.get(holder.bindingAdapterPosition) as QuestionnaireQuestion?
                val holderAdapter = holder.state
                val context = holderAdapter.fragment
                // The same DocumentOptionAction type serves both buttons, told apart by 0 and 1,
                // and each is wrapped in a DialogButtonListener with the matching index.
                val positiveAction = DocumentOptionAction(holderAdapter, 0)
                val negativeAction = DocumentOptionAction(holderAdapter, 1)
                val builder = AlertDialog.Builder(context, 2132017451)
                builder.setTitle(2131952031)
                builder.setMessage(2131952030)
                builder.setPositiveButton(context.getString(2131952033), DialogButtonListener(0, positiveAction))
                builder.setNegativeButton(context.getString(2131952032), DialogButtonListener(1, negativeAction))
                builder.create().show()
                Unit
            }
            4 -> {
                val holder = first as TimeQuestionHolder
                holder.selectedTime = null
                holder.updateAnswer(null)
                val answerView = holder.timeView
                answerView.text = ""
                answerView.hint = ((second as QuestionnaireAdapter).questions?.get(holder.bindingAdapterPosition) as QuestionnaireQuestion?)?.placeholder
                Unit
            }
            5 -> {
                // Only true completes the scan; false does nothing. A null callback is skipped,
                // but the session state is still updated.
                if (argument as Boolean) {
                    val processor = first as LivenessProcessor
                    val callback = second as FaceTecFaceScanResultCallback?
                    callback?.succeed()
                    val sessionState = processor.sessionState
                    sessionState.completed.onNext(true)
                    sessionState.inProgress = false
                }
                Unit
            }
            6 -> {
                val result = argument as EnrollmentResult
                val controller = first as LivenessFlowHandler
                // scanFinished gets true for every enrollment result, before the outcome is
                // examined.
                controller.host.livenessViewModel.processor.scanFinished.onNext(true)
                val resultViewModel = controller.resultViewModel
                val livenessResult = second as LivenessResult
                // EnrollmentFailed is matched by equality and EnrollmentSucceeded by type; any
                // other result only sets scanFinished.
                if (result == EnrollmentFailed) {
                    controller.closeSession()
                    // On failure the listener first receives the original liveness result, then a
                    // LivenessError built from the status below.
                    controller.resultListener?.onResult(livenessResult)
                    resultViewModel.errorEvent.value = LivenessFailure()
                    controller.resultListener?.let { listener ->
                        val status = FaceTecSessionStatus.SESSION_UNSUCCESSFUL
                        val messageRes = when (status) {
                            FaceTecSessionStatus.REVERSE_PORTRAIT_NOT_ALLOWED,
                            FaceTecSessionStatus.LANDSCAPE_MODE_NOT_ALLOWED -> 2131951906
                            FaceTecSessionStatus.TIMEOUT -> 2131951907
                            else -> 2131951905
                        }
                        listener.onResult(LivenessError(messageRes))
                    }
                } else if (result is EnrollmentSucceeded) {
                    // success must be exactly true, so a null success takes the failure path.
                    if (result.response.success == true) {
                        controller.resultListener?.onResult(livenessResult)
                        resultViewModel.finishEvent.value = SingleEvent(true)
                    } else {
                        controller.closeSession()
                        controller.resultListener?.let { listener ->
                            val checkResult = livenessResult as LivenessCheckResult
                            listener.onResult(
                                LivenessCheckResult(
                                    checkResult.success,
                                    checkResult.livenessCheck,
                                    checkResult.retry,
                                    checkResult.message,
                                    result.response
                                )
                            )
                        }
                        resultViewModel.errorEvent.value = LivenessFailure()
                    }
                }
                Unit
            }
            7 -> {
                val appUpdateInfo = argument as AppUpdateInfo
                (first as InAppUpdateHandler).appUpdateInfo = appUpdateInfo
                val info = mapOf(
                    "updateAvailability" to appUpdateInfo.updateAvailability(),
                    "immediateAllowed" to appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE),
                    "immediateAllowedPreconditions" to appUpdateInfo.getFailedUpdatePreconditions(
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    ).map { it }.toList(),
                    "flexibleAllowed" to appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE),
                    "flexibleAllowedPreconditions" to appUpdateInfo.getFailedUpdatePreconditions(
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                    ).map { it }.toList(),
                    "availableVersionCode" to appUpdateInfo.availableVersionCode(),
                    "installStatus" to appUpdateInfo.installStatus(),
                    "packageName" to appUpdateInfo.packageName(),
                    "clientVersionStalenessDays" to appUpdateInfo.clientVersionStalenessDays(),
                    "updatePriority" to appUpdateInfo.updatePriority()
                )
                (second as MethodChannel.Result).success(info)
                Unit
            }
            8 -> {
                val appUpdateInfo = argument as AppUpdateInfo
                // Starts an immediate update only when both the availability value and the
                // handler's updateType match; otherwise nothing happens.
                if (appUpdateInfo.updateAvailability() == 3) {
                    val handler = first as InAppUpdateHandler
                    if (handler.updateType == 1) {
                        try {
                            // A null update manager or a null activity also skips the update.
                            handler.appUpdateManager?.let { manager ->
                                val activity = second as Activity?
                                if (activity != null) {
                                    manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 1276)
                                }
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            // A failure to send the update intent is logged and swallowed, so the
                            // callback still returns Unit.
                            Log.e("in_app_update", "Could not start update flow", e)
                        }
                    }
                }
                Unit
            }
            9 -> {
                val request = second as PendingRequest
                // first is the lock object and is required to be non-null, so fail() runs under
                // the same lock as other code that synchronizes on it.
                synchronized(first!!) {
                    request.fail()
                }
                Unit
            }
            else -> {
                // The list argument is not inspected; it is returned unchanged after the
                // country-list request is logged.
                val list = argument as List<*>
                ((first as LoadingState).loggingUseCase as GallazaInternalLoggingHandlerUseCase).logEvent(
                    GallazaLoggingTypeEnum.NETWORKREQEUST.tag,
                    "finished - identification/list/country"
                )
                Pair(second as PartnerInfoDTO, list)
            }
        }
    }
}
