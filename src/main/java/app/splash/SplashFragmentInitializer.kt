package app.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.SplashViewModel

/**
 * Kind 1: the splash screen's view model, kept in the fragment's ViewModelStore and built on first
 * use from the screen's loading state (so after onCreate, when the screen has its session).
 */
class SplashFragmentInitializer(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> SplashViewModel {
    override fun invoke(): SplashViewModel {
        val host = fragment as SplashHost
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SplashViewModel(host.createLoadingState()) as T
        }
        return ViewModelProvider(fragment, factory).get(SplashViewModel::class.java)
    }
}
