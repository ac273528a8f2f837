package auth

/** The flows an authentication offers, cached once they are known. */
class AuthenticationResultData {
    @JvmField
    var availableFlows: List<*>? = null

    /** The document results gathered for the chosen country; emptied when the country screen opens. */
    @JvmField
    var results: List<Any?>? = null
}
