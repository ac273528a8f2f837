package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Row inflation for list adapters: inflates a layout with the parent's context. */
object Strings {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
