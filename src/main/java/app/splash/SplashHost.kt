package app.splash

import app.document.flow.LoadingState

/** What the splash's view model and observer need of the splash screen. */
interface SplashHost {
    /** The repository, logger, session and application the partner-info load works with. */
    fun createLoadingState(): LoadingState

    /** The load's answer: PartnerInfoLoaded, the loaded data, or the Throwable it failed with. */
    fun onSplashResult(result: Any?)
}
