package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gallaza.ui2.IdentificationResultsFragment

/**
 * Scroll listener of the results list (kind 1): the logo under the list is shown only while the
 * list can scroll no further down, so it never covers a row.
 */
class ResultsListListener(@JvmField val fragment: IdentificationResultsFragment, @JvmField val kind: Int) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 1) {
            fragment.logoView4.visibility = if (recyclerView.canScrollVertically(1)) View.INVISIBLE else View.VISIBLE
        }
    }
}
