/*
 * Builds a survey form question at runtime: each field of the current survey point becomes a
 * checkbox row, a disclaimer or a text input inside one container. Answers and validity are then
 * read back from those views by position. renderFields restores any text that onStop saved under
 * the survey point's id, creates the views in field order, and then publishes an initial validity
 * state. collectAnswers, validateFields and publishInitialValidation all assume that the child at
 * index i belongs to field i. colorScheme and fieldContainer are set late, so setColorScheme and
 * bindFieldContainer must run before renderFields, and bindFieldContainer must also run before
 * onStop collects answers.
 */
package app.survey.form

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import com.ixrevan.sentry.h_2
import com.talsano.surveys.R
import com.talsano.surveys.entities.attributes.MicroTalsanoSelectionType
import com.talsano.surveys.entities.attributes.MicroTalsanoTextInputStyle
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.models.QuestionValidationState
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.views.AnswerableView
import com.talsano.surveys.entities.views.InitialValidationView
import com.talsano.surveys.entities.views.ValidationView
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.widgets.MicroTalsanoTextInput
import androidx.core.os.BundleCompat
import drawables.SelectionDrawables
import androidx.core.graphics.BlendModeCompat
import question.QuestionFragment
import validation.ValidationType
import ui.validation.AgreementCheckView
import ui.validation.DisclaimerView

class FormFragment : QuestionFragment<MicroColorScheme>() {

    /**
     * Set only by setColorScheme; renderFields reads it for every rendered field, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var colorScheme: MicroColorScheme
    /**
     * Receives one child per rendered field, in field order; the answer and validation methods
     * index into it by the field's position.
     */
    lateinit var fieldContainer: LinearLayout

    /**
     * Resolved once, on first use, through the session listener and cached afterwards, so a later
     * change of the session's survey point is not seen here.
     */
    val surveyPoint: SurveyFormSurveyPoint by lazy { surveyPoint() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.micro_fragment_form, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Saves the current answers so renderFields can put typed text back. A HashMap is used
        // because putSerializable needs a Serializable value, and a null answer is stored as an
        // empty string. Example: field 7 holding Ann is saved as {7=Ann} under this survey point's
        // id.
        val bundle = Bundle()
        bundle.putSerializable(
            "SAVED_INPUTS",
            HashMap(
                collectAnswers().associate { it.answerId to (it.content ?: "") }
            )
        )
        savedStateStore().save(bundle, surveyPoint.id)
    }

    override fun setColorScheme(colorScheme: ColorScheme) {
        // Throws ClassCastException for any scheme other than a MicroColorScheme.
        val microColorScheme = colorScheme as MicroColorScheme
        this.colorScheme = microColorScheme
    }

    override fun renderFields() {
        // A null result here leads to an empty input map below, so every text field starts blank.
        val bundle = savedStateStore().restore(surveyPoint.id)
        // Text typed before the fragment was stopped, keyed by field id.
        val savedInputs = if (bundle != null) {
            // API 33 and up use the type-checked BundleCompat read; older versions fall back to
            // the untyped getSerializable.
            if (Build.VERSION.SDK_INT >= 33) {
                BundleCompat.getSerializable(bundle, "SAVED_INPUTS", java.io.Serializable::class.java)
            } else {
                bundle.getSerializable("SAVED_INPUTS")
            }
        } else {
            null
        }
        // If the stored value is not a Map, the as? cast gives null and an empty map is used; key
        // and value types are not checked here.
        @Suppress("UNCHECKED_CAST")
        val inputs = (savedInputs as? Map<Long, String>) ?: mapOf()
        (surveyPoint.getAllFields() ?: emptyList()).forEach { field ->
            when (field.fieldType) {
                "confirmation" -> {
                    // A view is created and added only when the fragment has a context, and the
                    // position match used by collectAnswers holds only while every field has added
                    // its view.
                    val checkView = context?.let { ctx ->
                        AgreementCheckView(ctx).apply {
                            setInputLabel(field.label)
                            val scheme = this@FormFragment.colorScheme
                            val answer = scheme.answer
                            // Tints the row background with the colour h_2.a returns for the
                            // answer colour and the answer-background opacity; SRC_IN keeps the
                            // drawable's shape and replaces its colour.
                            val backgroundFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                h_2.a(
                                    255,
                                    MicroColorControlOpacity.AnswerBackground.opacityValue,
                                    Color.red(answer),
                                    Color.green(answer),
                                    Color.blue(answer)
                                ),
                                BlendModeCompat.SRC_IN
                            )
                            backgroundView.background.setColorFilter(backgroundFilter)
                            labelView.setTextColor(scheme.answer)
                            // The ripple and the checkbox button drawable are both derived from
                            // the same scheme.
                            val ripple = SelectionDrawables.createRipple(scheme)
                            val buttonDrawable = SelectionDrawables.createSelectionDrawable(
                                context,
                                scheme,
                                MicroTalsanoSelectionType.Checkbox
                            )
                            checkBox.background = ripple
                            checkBox.setButtonDrawable(buttonDrawable)
                            val validationType = if (field.fieldType == "confirmation") {
                                ValidationType.CHECKBOX_CONFIRMATION
                            } else {
                                ValidationType.CHECKBOX_OTHER
                            }
                            // The message comes from validationMessage, so a confirmation field
                            // gets the confirmation text.
                            bindValidation(validationMessage(ctx, field.fieldType), validationType)
                        }
                    }
                    if (checkView != null) {
                        fieldContainer.addView(checkView)
                    }
                }

                "security_info" -> {
                    // Disclaimers bind no validation here; the icon and label take the plain
                    // answer colour, while the background uses the same h_2.a colour as the
                    // checkbox row.
                    val disclaimerView = context?.let { ctx ->
                        DisclaimerView(ctx).apply {
                            val scheme = this@FormFragment.colorScheme
                            val answer = scheme.answer
                            val backgroundColor = h_2.a(
                                255,
                                MicroColorControlOpacity.AnswerBackground.opacityValue,
                                Color.red(answer),
                                Color.green(answer),
                                Color.blue(answer)
                            )
                            val blendMode = BlendModeCompat.SRC_IN
                            backgroundView.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(backgroundColor, blendMode))
                            iconView.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(scheme.answer, blendMode))
                            labelView.setTextColor(scheme.answer)
                            setDisclaimerLabel(field.label)
                        }
                    }
                    if (disclaimerView != null) {
                        fieldContainer.addView(disclaimerView)
                    }
                }

                else -> {
                    // Falls back to an empty string when nothing was saved for this field id.
                    val savedText = inputs[field.id] ?: ""
                    val input = context?.let { ctx ->
                        MicroTalsanoTextInput(ctx).apply {
                            setAutoSaveEnabled(false)
                            setInputStyle(MicroTalsanoTextInputStyle.FORM)
                            // Maps the field type to Android input-type flags; unlisted types,
                            // including a null type, get plain text.
                            val inputType = when (field.fieldType) {
                                "first_name" -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
                                "last_name" -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
                                "website" -> InputType.TYPE_TEXT_VARIATION_URI
                                "phone" -> InputType.TYPE_CLASS_PHONE
                                "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                else -> InputType.TYPE_CLASS_TEXT
                            }
                            setInputType(inputType)
                            a(this@FormFragment.colorScheme)
                            // Assigns a lambda that republishes the whole form's initial validity
                            // through publishInitialValidation.
                            h = { publishInitialValidation() }
                            // Set the restored text without triggering the input's own watcher.
                            f.removeTextChangedListener(g)
                            f.setText(savedText)
                            f.addTextChangedListener(g)
                            // Required fields get a trailing asterisk, so a required field
                            // labelled Email shows Email*.
                            setInputLabel("${field.label}${if (field.required) "*" else ""}")
                            // Only required fields get a validation type and an initial check
                            // type; for a required email field these are TEXT_EMAIL and
                            // INITIAL_TEXT.
                            if (field.required) {
                                bindValidation(
                                    validationMessage(ctx, field.fieldType),
                                    when (field.fieldType) {
                                        "email" -> ValidationType.TEXT_EMAIL
                                        "confirmation" -> ValidationType.TEXT_CONFIRMATION
                                        "security_info" -> ValidationType.TEXT_CONFIRMATION
                                        else -> ValidationType.TEXT_REQUIRED
                                    }
                                )
                                j = when (field.fieldType) {
                                    "confirmation" -> ValidationType.INITIAL_CONFIRMATION
                                    "security_info" -> ValidationType.INITIAL_CONFIRMATION
                                    else -> ValidationType.INITIAL_TEXT
                                }
                            }
                        }
                    }
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Only text inputs get explicit layout params: full width, content height and
                    // a spacer below; the other rows use the addView defaults.
                    layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.micro_talsano_spacer)
                    if (input != null) {
                        fieldContainer.addView(input, layoutParams)
                    }
                }
            }
        }
        // Runs once after all views exist, so the listener receives a state before any input
        // changes.
        publishInitialValidation()
    }

    /**
     * Only email and confirmation have message strings; every other type, and null, returns an
     * empty string.
     */
    private fun validationMessage(context: Context, fieldType: String?): String {
        return when (fieldType) {
            "email" -> context.getString(R.string.micro_validation_message_email)
            "confirmation" -> context.getString(R.string.micro_validation_message_confirmation)
            else -> ""
        }
    }

    override fun bindFieldContainer(view: View) {
        fieldContainer = view.findViewById(R.id.questionLayoutContainer)
    }

    override fun collectAnswers(): List<SurveyAnswer> {
        val answers = mutableListOf<SurveyAnswer>()
        // Walks the fields by position and reads the child at the same index; a missing child or
        // one that is not an AnswerableView yields no answer, so the list can be shorter than the
        // field list.
        surveyPoint.getAllFields().forEachIndexed { id, field ->
            val childView = fieldContainer.getChildAt(id)
            if (childView is AnswerableView) {
                answers.add(
                    SurveyAnswer().apply {
                        answerType = field.fieldType
                        content = childView.getAnswer()
                        answerId = field.id
                    }
                )
            }
        }
        return answers
    }

    override fun validateFields(): Boolean {
        val surveyPoint = surveyPoint
        // getChildAt gives null for an index past the last child, and mapIndexedNotNull drops
        // those entries.
        val allViews = surveyPoint.getAllFields().mapIndexedNotNull { index, _ -> fieldContainer.getChildAt(index) }
        // fold calls validate on every view, even after one has failed. Example: valid, invalid,
        // valid turns the result true at the second view and it stays true, so the method returns
        // false. With no validation views the method returns true.
        val res = allViews.filterIsInstance<ValidationView>().fold(false) { invalid, validationView ->
            if (!validationView.validate()) true else invalid
        }
        return !res
    }

    private fun surveyPoint(): SurveyFormSurveyPoint {
        // Throws ClassCastException when the session's current point is not a form point.
        return sessionListener.getSurveyPoint() as SurveyFormSurveyPoint
    }

    fun publishInitialValidation() {
        // Uses the same position walk and fold as validateFields, but with the initial check;
        // views that are not InitialValidationView are ignored.
        val invalid = surveyPoint.getAllFields()
            .mapIndexedNotNull { index, _ -> fieldContainer.getChildAt(index) }
            .filterIsInstance(InitialValidationView::class.java)
            .fold(false) { invalid, view -> if (!view.isInitiallyValid()) true else invalid }
        // Passes validity as the first argument; this method always passes false as the second.
        validationStateListener.onValidationStateChanged(QuestionValidationState(!invalid, false))
    }
}
