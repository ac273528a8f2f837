package app.token

/** The liveness session token that liveliness/session-token/v3 answered, which the vendor session is launched with. */
class SessionTokenResult(val token: String)
