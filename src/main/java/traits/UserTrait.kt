package traits

/** A trait the app set on the survey user (e.g. "email"); a null value removes the trait. */
data class UserTrait(
    val key: String,
    val value: String?,
)
