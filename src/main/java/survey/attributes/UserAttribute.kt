package survey.attributes

/** One attribute of the survey user (a trait the app set, e.g. "user_id"). */
class UserAttribute(
    @JvmField val key: String,
    @JvmField val value: String?,
)
