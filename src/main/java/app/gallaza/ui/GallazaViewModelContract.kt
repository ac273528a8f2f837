package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/** What the main activity needs of the session view model to follow its navigation. */
interface GallazaViewModelContract {
    fun getNavigation(): MutableLiveData<*>

    /**
     * A request the view model started has answered: the callback's case (GallazaViewModelCallback)
     * and the answer, or the Throwable it failed with.
     */
    fun onRequestResult(case: Int, value: Any?)

    /** The MFA code was accepted; the Urjanet flow goes on from the given activity. */
    fun onMfaSubmitted(mfaInput: String, activity: Any?)

    /** The partner's waiting screen let the flow go on (ContinueFlowController). */
    fun continueFlow()

    /** The partner's continue signal failed. */
    fun onContinueFlowError(error: Throwable)
}
