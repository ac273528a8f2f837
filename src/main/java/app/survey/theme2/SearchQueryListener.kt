package app.survey.theme2

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.OptionListAdapter
import com.gallaza.gallazaSdk.R

/**
 * The country search box: every change of the query narrows the country list to the countries
 * whose name contains it (ignoring case); an empty query shows them all again.
 */
class SearchQueryListener(val fragment: Fragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        filter(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filter(newText)
        return true
    }

    fun filter(query: String?) {
        val list = fragment.view?.findViewById<RecyclerView>(R.id.recyclerViewCountries) ?: return
        (list.adapter as? OptionListAdapter)?.filter(query)
    }
}
