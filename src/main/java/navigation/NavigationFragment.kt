package navigation

/** A screen whose back button returns to the flow step that opened it (the language selection). */
interface NavigationFragment {
    fun navigateNext()
}
