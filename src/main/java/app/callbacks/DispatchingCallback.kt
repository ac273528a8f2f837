package app.callbacks

import app.splash.SplashHost

/**
 * A screen's LiveData observer as a Kotlin function. Kind 8: the splash view model's answer
 * (the partner info, or the Throwable its load failed with) goes to the splash screen.
 */
class DispatchingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> (target as SplashHost).onSplashResult(value)
            else -> throw IllegalStateException("DispatchingCallback kind $kind")
        }
    }
}
