package microdate

import java.util.Date

/**
 * What the date view shows: the date on the wheels (none: today) and the comment field's label,
 * hint, visibility and text.
 */
data class DateQuestionContract(
    val date: Date?,
    val label: String?,
    val hint: String?,
    val isCommentVisible: Boolean,
    val value: String,
)
