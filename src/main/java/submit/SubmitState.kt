package submit

/** What a point's back and submit buttons show: set on the submit view as the point's validation changes. */
sealed class SubmitState

/** Back and submit shown together (a survey with navigation), each enabled or not. */
data class SubmitProgress(val backEnabled: Boolean, val submitEnabled: Boolean) : SubmitState()

/** No buttons: the point submits itself (its validation state hides the default submit button). */
object SubmitHidden : SubmitState()

/** The submit button alone, enabled when the point's answer is valid. */
data class SubmitResult(val submitEnabled: Boolean) : SubmitState()

/** The buttons' texts, and whether the submit button is centered. */
data class SubmitButtonsState(val isCentered: Boolean, val backText: String, val submitText: String)
