/*
 * Routes View clicks through one listener class. The integer kind picks the branch, and each
 * branch casts the untyped receiver and argument to the types it expects, so a mismatched pairing
 * throws ClassCastException when the click happens. The secondary constructor builds kind 1, which
 * wraps a plain lambda and disables a view around the call. Kinds 3 to 11 only forward the click
 * to a static function of another component. The fallback branch records a questionnaire checkbox
 * answer and schedules a validity refresh.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import android.view.View
import app.gallaza.ui2.IdentificationResultsFragment
import com.gallaza.gallazaSdk.SdkResponseModels.AutenticationResult.AuthenticationResultResponseInternal
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.features.presentation.verification.SNSVerificationStepViewModel
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.LanguageItemAdapter
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.LanguageSelectionViewModel
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSViewState
import formvalues.BooleanValue
import questionnaire.CheckBoxRowHolder
import questionnaire.QuestionnaireAdapter
import questionnaire.ValidityUpdater
import views.ViewRunnable

// Shared click listener; kind selects what receiver and argument are and how the click is handled.
class ClickListener(
    val receiver: Any?,
    val argument: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Stores onClick as receiver and the view as argument, so kind 1 invokes the lambda and
     * disables this view, which need not be the clicked one.
     */
    constructor(view: View, onClick: (View) -> Unit) : this(onClick, view, 1)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The receiver gets the entry's option, not the clicked view.
                val option = (argument as OptionEntry).option
                (receiver as (Any?) -> Any?).invoke(option)
            }
            1 -> {
                val target = argument as View
                // Disabled before the callback runs, so taps during the callback and the following
                // 700 ms are not delivered to this listener.
                target.isEnabled = false
                (receiver as (Any?) -> Any?).invoke(view)
                // ViewRunnable with mode 0 is posted to the target's queue 700 ms later, after the
                // callback has returned.
                target.postDelayed(ViewRunnable(target, 0), 700)
            }
            2 -> {
                val fragment = receiver as IdentificationResultsFragment
                // When loggingHandler is null the event is not logged, but the result is still
                // handled.
                fragment.loggingHandler?.logEvent(
                    GallazaLoggingTypeEnum.IDENTIFICATIONRESULTS.tag,
                    "continueButtonPressed"
                )
                fragment.handleAuthenticationResult(argument as AuthenticationResultResponseInternal)
            }
            // Kinds 3 to 11 cast receiver and argument to their own pair and pass them, with the
            // clicked view, to a static function.
            3 -> com.ixrevan.sns.core.presentation.base.adapter.holders.a_2.a(
                receiver as com.ixrevan.sns.core.presentation.base.adapter.holders.a_2,
                argument as com.ixrevan.sns.internal.core.presentation.base.adapter.a_2,
                view
            )
            4 -> SNSApplicantDataFileFieldView.d(
                receiver as SNSApplicantDataFileFieldView,
                argument as SNSApplicantDataFileFieldView.Attachment,
                view
            )
            5 -> SNSPickerDialog.t0(receiver as SNSPickerDialog, argument as SNSPickerDialog.Item, view)
            6 -> com.ixrevan.sns.internal.features.presentation.camera.photo.a_2.a(
                receiver as com.ixrevan.sns.internal.features.presentation.camera.photo.a_2,
                argument as com.ixrevan.sns.internal.features.presentation.camera.photo.b.b_2,
                view
            )
            7 -> com.ixrevan.sns.internal.features.presentation.error.b.a(
                receiver as Control,
                argument as com.ixrevan.sns.internal.features.presentation.error.b,
                view
            )
            8 -> com.ixrevan.sns.internal.features.presentation.support.a_2.a(
                receiver as com.ixrevan.sns.internal.features.presentation.support.b.a_2,
                argument as com.ixrevan.sns.internal.features.presentation.support.a_2,
                view
            )
            9 -> com.ixrevan.sns.internal.features.presentation.verification.e_2.a(
                receiver as com.ixrevan.sns.internal.features.presentation.verification.e_2,
                argument as SNSVerificationStepViewModel.e_2.c,
                view
            )
            10 -> LanguageItemAdapter.LanguageItemViewHolder.a(
                receiver as LanguageItemAdapter,
                argument as LanguageSelectionViewModel.ViewState.Language,
                view
            )
            // Here the receiver is the view state and the argument is the fragment.
            11 -> SNSVideoIdentFragment.u0(
                receiver as SNSViewState.StateWithVideo,
                argument as SNSVideoIdentFragment,
                view
            )
            else -> {
                // Any kind outside 0 to 11, including negative values, lands here.
                val state = receiver as QuestionnaireAdapter
                val holder = argument as CheckBoxRowHolder
                // The question comes from the holder's current adapter position; a null questions
                // list gives a null question.
                val question = state.questions?.get(holder.bindingAdapterPosition) as QuestionnaireQuestion?
                val required = question?.required == true
                val checkBox = holder.checkBox
                if (required) {
                    // Validity is tracked only for required questions: for a required question
                    // with key k, a checked box stores fieldValid[k] = true and an unchecked one
                    // stores false.
                    state.fieldValid[question!!.key] = checkBox.isChecked
                }
                // Any question with a key gets a one-entry map from "value" to BooleanValue, which
                // replaces the earlier answer for that key.
                question?.key?.let { key ->
                    state.answers[key] = linkedMapOf("value" to BooleanValue(checkBox.isChecked))
                }
                // Called even when question is null, with the row's position.
                state.showDependentQuestions(question, holder.bindingAdapterPosition)
                // ValidityUpdater runs 150 ms later on the main thread, after the answer and the
                // dependent questions have been updated.
                Handler(Looper.getMainLooper()).postDelayed(ValidityUpdater(state, 0), 150)
            }
        }
    }
}
