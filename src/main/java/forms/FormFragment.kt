package forms

/** A form screen whose action button runs [onActionClick] (ClickDispatcher kind 4). */
interface FormFragment {
    fun onActionClick()
}
