/*
 * Kinds 0 and 1 go to InstructionFragment helpers. Any other kind, not only 2, replays the
 * fragment's clip from the start, and does nothing when the fragment has no media player.
 */
package app.confirmation.ui

import android.view.View

/** The instruction screen's buttons: [kind] 0 back, 1 continue, 2 help (the clip starts over). */
class ConfirmationViewClickAction(@JvmField val fragment: InstructionFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> InstructionFragment.handleFrontBackNavigation(fragment)
            1 -> {
                // The button is disabled before the dispatch so that a second tap cannot run it
                // again. Nothing here turns it back on.
                view?.isEnabled = false
                DispatchFunction2(fragment, 0).invoke(view, null)
            }
            else -> fragment.mediaPlayer?.let { player ->
                player.seekTo(0)
                player.start()
            }
        }
    }
}
