/*
 * Handles a tap on a language row. It records the chosen locale in the selection view model and in
 * the global controller settings, then applies it to both the fragment's and the application's
 * resources. The tapped row is then highlighted with a bold accent label and a short white-to-dark
 * background fade. When that animation ends, a back press closes the selection screen. Position
 * and holder are fixed when the listener is built, and the adapter's items and fragment are cast
 * on every click.
 */
package app.language

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import app.language.adapter.LocaleAdapter
import app.language.model.LocaleItem
import com.gallaza.gallazaSdk.CoreSdkInitialization.GallazaController
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import java.util.Locale
import androidx.core.content.ContextCompat
import com.gallaza.gallazaSdk.R

class ItemClickListener(val parent: LocaleAdapter, val position: Int, val holder: LocaleViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
                // The item at position must be a LocaleItem and the adapter's fragment a
                // LanguageSelectionFragment, or the click throws ClassCastException.
                val item = (parent.items[position] as LocaleItem).localeEnum
                val currentHolder = holder
        val fragment = parent.fragment as LanguageSelectionFragment

        fragment.loggingHandler?.logEvent(GallazaLoggingTypeEnum.LANGUAGESELECTION.tag, "LanguageItemClick")
        // The view model write is skipped when the view model or its settings are null. The
        // controller settings are always updated.
        fragment.viewModel?.gallazaSettings?.selectedLocale = item.locale
        GallazaController.getInstance().settings.selectedLocale = item.locale
        val selectedLanguage = item.locale

        // Apply the chosen language to the fragment's and the application's resources
        val resources = fragment.resources
        val configuration = resources.configuration
        val locale = Locale(selectedLanguage)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // The application resources are updated too, so text resolved through the application
        // context also uses the new locale.
        val appResources = fragment.requireActivity().applicationContext.resources
        val appConfiguration = appResources.configuration
        appConfiguration.setLocale(locale)
        appResources.updateConfiguration(appConfiguration, appResources.displayMetrics)

                currentHolder.itemView.let { view ->

            val context = parent.context

            val colorStart = ContextCompat.getColor(context, R.color.gallaza_accent_black)
            val colorEnd = ContextCompat.getColor(context, R.color.gallaza_white_dark)

            // The label switches to the accent colour and a bold font before the background
            // animation starts.
            currentHolder.labelView.apply {
                setTextColor(colorStart)
                setCustomFont(context, "hkgrotesk_bold.ttf", null)
            }

            // Animates the view's backgroundColor property with ArgbEvaluator, which blends each
            // colour channel, over 80 ms, and starts it at once. Returning the animator lets the
            // caller attach a listener afterwards.
            fun animator(targetView: View, colorFrom: Int, colorTo: Int) =
                    ObjectAnimator.ofObject(targetView, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo)
                            .apply {
                                duration = 80
                                start()
                            }

            // The back press is dispatched only when the fade ends, so the highlight is visible
            // before the screen closes.
            animator(view, Color.WHITE, colorEnd).addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    fragment.requireActivity().onBackPressed()
                }
            })
        }
            }
}
