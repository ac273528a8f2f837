package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewFlag

/** The row view of a choice holder and the flags a row tap hides the keyboard with. */
object ViewHelper {
    /** No flags: the keyboard is hidden however it was shown. */
    @JvmField
    val defaultFlag = ViewFlag(0)

    /** The view the holder binds, the one that was tapped. */
    @JvmStatic
    fun viewOf(holder: RecyclerView.ViewHolder): View = holder.itemView
}
