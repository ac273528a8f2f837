/*
 * Runs an exit survey screen. It builds one form item from the configured options and their
 * localized strings, tracks which options the user ticks, and closes the flow either at once on
 * skip or after a thanks state on continue. createState must run first: it fills the form state
 * and switches the view state to Showing, and onItemChanged only refreshes the button while that
 * state is Showing. The form value provider, the button flag and the success state all read the
 * same selection set, held through SavedStateStore under KEY_OPTIONS.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.CompletionResult
import com.ixrevan.sns.internal.core.presentation.form.FormHandler
import com.ixrevan.sns.internal.core.presentation.form.FormValueProvider
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateStore
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.ExitSurveyConfig
import com.ixrevan.sns.internal.log.SNSLog
import com.ixrevan.sns.internal.log.SNSLogTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class SNSExitSurveyViewModel(
    savedState: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val exitSurveyConfig: ExitSurveyConfig
) : BaseViewModel(
    commonRepository = commonRepository,
    dynamicRepository = dynamicRepository
), FormHandler {

    /**
     * Holds the keys of the ticked options; onItemChanged adds and removes keys on this set in
     * place.
     */
    private val selectedOptionsStore = SavedStateStore(
        savedStateProvider = savedState,
        key = "KEY_OPTIONS",
        default = mutableSetOf<String>()
    )
    private val selectedOptions by selectedOptionsStore

    /**
     * Starts with no items; createState replaces this with the single survey item.
     */
    private val formItemsState = MutableStateFlow(
        FormHandler.State(0, emptyList(), null, FormHandler.StateExtras())
    )

    private val viewState = MutableStateFlow<ViewState>(ViewState.InitialState)

    sealed interface Event : BaseViewModel.Event {
        object ContinueEvent : Event
        object SkipEvent : Event
    }

    sealed class ViewState : BaseViewModel.Screen.State() {
        object InitialState : ViewState()

        data class Showing(
            val continueText: String?,
            val skipText: String?,
            val buttonEnabled: Boolean
        ) : ViewState()

        data class Success(
            val successText: String?,
            val selectedOptions: Set<String>
        ) : ViewState()
    }

    /**
     * Reports each field as "true" or "false" depending on whether its key is in the selection
     * set, so the form shows ticks from the stored selections.
     */
    private val selectedValueProvider = object : FormValueProvider {
        override fun getValue(sectionKey: String, key: String?): String {
            return selectedOptions.contains(key).toString()
        }
    }

    private var continueJob: Job? = null

    /**
     * With no options, the error is reported and an empty flow is returned, so no view state is
     * ever emitted.
     */
    override fun createState(params: Params): Flow<ViewState> {
        val options = exitSurveyConfig.options()
        if (options.isEmpty()) {
            IllegalArgumentException("Exit Survey is enabled but doesn't have any options.").let {
                SNSLog.e(SNSLogTag.of(this), it.message.orEmpty(), it)
                throwError(it, "TYPE_UNKNOWN")
            }
            return emptyFlow()
        } else {
            SNSLog.v("ExitSurvey", "Loaded options: ${options.joinToString()}")
        }
        formItemsState.update {
            val optionsList = params.strings()?.getString("sns_exit_survey_title")
            // Options without a localized string are dropped; e.g. options [a, b] with only
            // sns_exit_survey_option_a defined give one pair, a to its text.
            val items = options.mapNotNull { option ->
                params.strings()?.getString("sns_exit_survey_option_$option")
                    ?.let { value -> option to value }
            }
            FormHandler.State(
                0,
                listOf(exitSurveyConfig.createFormItem(optionsList, items)),
                null,
                FormHandler.StateExtras()
            )
        }
        // The button starts enabled if selections were already present in the store.
        viewState.update {
            SNSLog.v("ExitSurvey", "Initial state, selected options: ${selectedOptions.joinToString()}")
            ViewState.Showing(
                continueText = params.strings()?.getString("sns_exit_survey_action_continue"),
                skipText = params.strings()?.getString("sns_exit_survey_action_skip"),
                buttonEnabled = selectedOptions.isNotEmpty()
            )
        }
        return viewState
    }

    override fun handleEvent(event: BaseViewModel.Event) {
        // The cast throws for any event that is not this screen's Event.
        when (event as Event) {
            Event.ContinueEvent -> onContinue()
            Event.SkipEvent -> onSkip()
        }
    }

    override fun getFormItems(): StateFlow<FormHandler.State>? = formItemsState

    /**
     * A null value or a field without a key is ignored; toBoolean treats only "true" (any case) as
     * ticked, so any other string removes the key.
     */
    override fun onItemChanged(item: FormItem, value: String?) {
        val value = value ?: return
        val key = item.field().key() ?: return
        if (value.toBoolean()) {
            selectedOptions.add(key)
        } else {
            selectedOptions.remove(key)
        }
        (viewState.value as? ViewState.Showing)
            ?.copy(buttonEnabled = selectedOptions.isNotEmpty())
            ?.let { state ->
                SNSLog.v("ExitSurvey", "Updated selected options: ${selectedOptions.joinToString()}")
                // Only a Showing state is updated; once Success is shown, selections still change
                // but the view does not.
                viewState.update { state }
            }
    }

    override fun getFormHandler(): FormValueProvider? = selectedValueProvider

    private fun onContinue() {
        SNSLog.v("ExitSurvey", "Clicked continue, selected options: ${selectedOptions.joinToString()}")
        // Cancelling the previous job keeps repeated taps from starting a second delayed finish.
        continueJob?.cancel()
        continueJob = viewModelScope.launch {
            viewState.update {
                ViewState.Success(
                    successText = getString("sns_exit_survey_thanks"),
                    selectedOptions = selectedOptions
                )
            }
            // The 2 seconds become 2000 ms, which keeps the thanks text visible before the screen
            // closes.
            finish(
                result = CompletionResult.CloseResult(),
                delay = TimeUnit.SECONDS.toMillis(2)
            )
        }
    }

    private fun onSkip() {
        SNSLog.v("ExitSurvey", "Clicked skip\u2026")
        // Skip closes with no delay and no Success state, so the selections are not passed on.
        finish(CompletionResult.CloseResult())
    }

    companion object
}
