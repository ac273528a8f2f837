package steps

/** A step screen whose back control runs [handleBackPress] (ClickDispatcher kind 5). */
interface StepFragment {
    fun handleBackPress()
}
