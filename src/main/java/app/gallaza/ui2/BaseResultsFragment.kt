/*
 * Shared base for results screens: it holds a view-model and a result validator that must be
 * assigned before use, and supplies one fixed back-press callback.
 */
package app.gallaza.ui2

import androidx.activity.OnBackPressedCallback
import app.navigation.BackPressHandler
import app.identity3.IdentificationViewModel
import app.gallaza.ui.GallazaViewModel
import gallaza.ui.fragments.FreemiumLogoFragment

open class BaseResultsFragment : FreemiumLogoFragment() {
    lateinit var viewModel: GallazaViewModel
    lateinit var resultValidator: IdentificationViewModel
    private val resultsBackCallback = BackPressHandler(true, 2)

    /**
     * Final, so every subclass returns this same callback instance, created once with the
     * fragment.
     */
    final override fun getBackCallback(): OnBackPressedCallback {
        return resultsBackCallback
    }
}
