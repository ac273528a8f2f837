package auth

/** The flows an authentication offers, cached once they are known. */
class AuthenticationResultData {
    @JvmField
    var availableFlows: List<*>? = null
}
