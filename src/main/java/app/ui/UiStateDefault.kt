package app.ui

/**
 * A screen's plain text state: a text and a number that goes with it (the onboarding's waiting
 * duration, a face-authentication hint). The initial state is ("", 0).
 */
open class UiStateDefault(@JvmField val stringValue: String, @JvmField val number: Int)
