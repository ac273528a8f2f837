/*
 * Base for results host screens: onCreate takes the view-model from the hosting BaseActivity. The
 * fragment also exposes a fixed back callback and a back-pressed callback created lazily on first
 * access.
 */
package app.gallaza.ui2

import android.os.Bundle
import app.activity.bridge.BaseActivity
import androidx.activity.OnBackPressedCallback
import app.gallaza.ui.GallazaViewModel
import app.navigation.BackPressHandler
import gallaza.ui.fragments.FreemiumLogoFragment

open class ResultsHostFragment : FreemiumLogoFragment() {
    lateinit var viewModel: GallazaViewModel
    val backPressedCallback = lazy(ResultsViewModelLambda(this, 1))
    private val hostBackCallback = BackPressHandler(this, 15)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the hosting activity is not a BaseActivity, and viewModel stays unset
        // until this runs.
        viewModel = (activity as BaseActivity).viewModel
    }

    final override fun getBackCallback(): OnBackPressedCallback {
        return hostBackCallback
    }
}
