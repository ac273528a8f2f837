package resultflow

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.FragmentScreens
import com.gallaza.gallazaSdk.R

/**
 * Shows a photo result screen (the fragment class [className]) under [tag] while its screen value
 * is set, and takes it off when the value is cleared (null); [onClosed] runs once it is gone.
 */
internal fun showResultScreen(
    fragmentManager: FragmentManager,
    tag: String,
    className: String,
    value: Any?,
    onClosed: () -> Unit,
) {
    val shown = fragmentManager.findFragmentByTag(tag)
    if (value != null) {
        // A screen that exists but is not added is replaced by a new one.
        if (shown == null || !shown.isAdded) {
            val fragment =
                fragmentManager.fragmentFactory.instantiate(FragmentScreens::class.java.classLoader!!, className)
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0)
                .add(FragmentScreens.CONTAINER, fragment, tag)
                .commit()
        }
    } else if (shown != null) {
        fragmentManager.beginTransaction().remove(shown).commit()
        onClosed()
    }
}
