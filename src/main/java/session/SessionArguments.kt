package session

/** What the activity passes to the session's view model. */
class SessionArguments(val authToken: String)
