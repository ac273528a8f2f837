/*
 * Handles clicks for several list and form widgets. actionType picks a branch, and target, payload
 * and extra are cast to whatever that branch expects, so a mismatched pairing throws
 * ClassCastException only when the view is clicked. The provider and document branches mark the
 * tapped row, restyle its name in bold and fade its background from white over 200 ms. The
 * provider branch also saves the choice, logs it, hides the keyboard and navigates after 350 ms.
 * The questionnaire branches store the answer under the question key, update required-field
 * validity, reveal dependent questions and then post a validity refresh after 150 ms.
 */
package app.ui.click

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.common.EventHolder
import app.document.DocumentStepCallback
import app.document.DocumentViewHolder
import countryselection.DocumentStepItem
import app.metadata.QuestionnaireMetadata
import app.mfa.ProviderSelectionFragment
import com.google.android.material.timepicker.i_2
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionChoice
import com.gallaza.gallazaSdk.features.questionnaire.domain.models.QuestionnaireQuestion
import com.gallaza.gallazaSdk.providerselection.domain.models.Provider
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout
import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKitV2
import formvalues.StringListValue
import formvalues.StringValue
import java.util.Calendar
import questionnaire.CheckBoxQuestionHolder
import questionnaire.NestedListViewHolder
import questionnaire.QuestionnaireAdapter
import questionnaire.SingleChoiceViewHolder
import questionnaire.ValidityUpdater

class ActionClickListener(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    // 0: provider item, 1: date/time input, 2: phone number kit, 3: multiple-choice answer,
    // 4: single-choice answer, anything else: document item
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val vh = target as ProviderViewHolder
                vh.selectionIndicator?.visibility = View.VISIBLE
                val adapter = payload as OptionListAdapter
                val eventHolder = adapter.callback as EventHolder
                val fragment = eventHolder.owner as ProviderSelectionFragment
                fragment.viewModel.selectedProvider = extra as Provider?
                fragment.loggingHandler?.logEvent(GallazaLoggingTypeEnum.PROVIDERSELECTION.tag, "ProviderItemClick")
                val view = fragment.view
                if (view != null) {
                    try {
                        // "input_method" is the input method service name; any failure while
                        // hiding the keyboard is swallowed so that selection and navigation still
                        // proceed.
                        val imm = view.context.getSystemService("input_method") as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    } catch (ignored: Exception) {
                    }
                }
                fragment.emptyResultLayout.visibility = View.VISIBLE
                // The 350 ms navigation delay is longer than the 200 ms colour animation started
                // below.
                fragment.handler.postDelayed({ fragment.navigateAfterPartnerInfo() }, 350L)
                val context = adapter.data as Context
                // The colour resources are resolved through the Context held in the adapter's data
                // field.
                vh.nameView.setTextColor(ContextCompat.getColor(context, 2131100061))
                vh.nameView.setCustomFont(context, "hkgrotesk_bold.ttf", null)
                ObjectAnimator.ofObject(vh.itemView, "backgroundColor", ArgbEvaluator(), Color.WHITE, ContextCompat.getColor(context, 2131100060)).apply {
                    duration = 200L
                    start()
                }
            }
            1 -> {
                val calendar = target as Calendar
                SNSDateTimeInputLayout.q(calendar, payload as i_2, extra as SNSDateTimeInputLayout, v)
            }

            2 -> {
                val list = target as List<*>
                PhoneNumberKitV2.a(list, payload as List<*>, extra as PhoneNumberKitV2, v)
            }
            3 -> {
                val holder = extra as CheckBoxQuestionHolder
                val isChecked = holder.checkBox.isChecked
                val adapter = target as OptionListAdapter
                val metadata = adapter.data as QuestionnaireMetadata
                val nested = metadata.nestedHolder as NestedListViewHolder
                val choiceKey = (payload as QuestionChoice).key

                // itemList follows the checkbox: checking adds the choice key and unchecking
                // removes it.
                if (isChecked) {
                    nested.itemList.add(choiceKey)
                } else {
                    nested.itemList.remove(choiceKey)
                }

                val qAdapter = metadata.questionnaireAdapter as QuestionnaireAdapter
                // The nested holder's adapter position indexes the question list; if questions is
                // null, question is null, so validity and the answer are skipped but
                // showDependentQuestions still runs.
                val position = nested.bindingAdapterPosition
                val question = qAdapter.questions?.get(position) as QuestionnaireQuestion?

                if (question?.required == true) {
                    // A required multiple-choice question is valid only while at least one box
                    // stays checked; unchecking the only checked box sets it to false.
                    qAdapter.fieldValid[question.key] = nested.itemList.isNotEmpty()
                }

                val key = question?.key
                if (key != null) {
                    // Copying into a new list keeps the stored answer from changing when itemList
                    // is edited later.
                    val values = nested.itemList.toTypedArray().toList()
                    // The whole answer entry for the key is replaced by a map holding only
                    // "value".
                    qAdapter.answers[key] = mutableMapOf<String, Any?>().apply {
                        put("value", StringListValue(values))
                    }
                }

                qAdapter.showDependentQuestions(question, position)
                Handler(Looper.getMainLooper()).postDelayed(
                    ValidityUpdater(qAdapter, 2), 150L
                )
            }
            4 -> {
                val qAdapter = target as QuestionnaireAdapter
                val vh = payload as SingleChoiceViewHolder
                // The same bindingAdapterPosition is used to look up the question and to place
                // dependent questions below it.
                val question = qAdapter.questions?.get(vh.bindingAdapterPosition) as QuestionnaireQuestion?

                if (question?.required == true) {
                    // A tap here always picks a choice, so a required single-choice question
                    // becomes valid at once.
                    qAdapter.fieldValid[question.key] = true
                }

                val key = question?.key
                if (key != null) {
                    qAdapter.answers[key] = mutableMapOf<String, Any?>().apply {
                        put("value", StringValue((extra as QuestionChoice).key))
                    }
                }

                qAdapter.showDependentQuestions(question, vh.bindingAdapterPosition)
                Handler(Looper.getMainLooper()).postDelayed(
                    ValidityUpdater(qAdapter, 1), 150L
                )
            }
            else -> {
                // Any actionType other than 0 to 4, including negative values, takes this document
                // branch.
                val vh = target as DocumentViewHolder
                vh.selectionIndicator?.visibility = View.VISIBLE
                val adapter = payload as OptionListAdapter
                val callback = adapter.callback as DocumentStepCallback
                // The DocumentStepItem is passed on as it is, and may be null.
                callback.onDocumentSelected(extra as DocumentStepItem?)
                val context = adapter.data as Context
                vh.nameView.setTextColor(ContextCompat.getColor(context, 2131099825))
                vh.nameView.setCustomFont(context, "hkgrotesk_bold.ttf", null)
                ObjectAnimator.ofObject(vh.itemView, "backgroundColor", ArgbEvaluator(), Color.WHITE, ContextCompat.getColor(context, 2131099824)).apply {
                    duration = 200L
                    start()
                }
            }
        }
    }
}
