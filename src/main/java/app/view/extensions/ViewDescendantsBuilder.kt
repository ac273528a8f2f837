/*
 * Lazily yields the root view first, then all its descendants if it is a ViewGroup.
 */
package app.view.extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

internal class ViewDescendantsBuilder(private val root: View) {
    fun build(): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) {
            yieldAll(root.descendants)
        }
    }
}
