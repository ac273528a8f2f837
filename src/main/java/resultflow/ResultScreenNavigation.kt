package resultflow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gallaza.gallazaSdk.R

/**
 * Shows a photo result screen under [tag] while its screen value is set, and takes it off when the
 * value is cleared (null); [onClosed] runs once the screen is gone.
 */
internal fun showResultScreen(
    fragmentManager: FragmentManager,
    tag: String,
    value: Any?,
    create: () -> Fragment,
    onClosed: () -> Unit,
) {
    val shown = fragmentManager.findFragmentByTag(tag)
    if (value != null) {
        if (shown == null || !shown.isAdded) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.gallaza_slide_in, R.anim.gallaza_slide_out, 0, 0)
                .add(R.id.nav_host_container, create(), tag)
                .commit()
        }
    } else if (shown != null) {
        fragmentManager.beginTransaction().remove(shown).commit()
        onClosed()
    }
}
