package photovalidation

/**
 * A photo that failed the server's validation: the texts of the error dialog, the error's
 * identifier and the retry option the dialog offers.
 */
class ValidationFailure(
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val hint: String?,
    @JvmField val errorIdentifier: String?,
    @JvmField val retryOption: Any?,
)
