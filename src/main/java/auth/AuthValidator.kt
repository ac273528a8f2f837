package auth

/** Tells whether the session has an auth token to send. */
class AuthValidator(val authSettingsHolder: AuthSettingsHolder) {
    fun hasToken(): Boolean = authSettingsHolder.settings.authToken.isNotEmpty()
}
