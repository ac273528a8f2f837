package app.anim

import android.view.View
import android.view.animation.Animation

/**
 * When a fade-out ends (kind 0) the animated view is hidden and the follow-up action runs.
 */
class AnimationEndListener(
    @JvmField val view: View,
    @JvmField val action: () -> Unit,
    @JvmField val kind: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.INVISIBLE
        action()
    }
}
