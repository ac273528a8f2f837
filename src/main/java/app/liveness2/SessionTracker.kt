package app.liveness2

/** The ID-check session's tracker, handed to the processor (which calls nothing on it yet). */
class SessionTracker
