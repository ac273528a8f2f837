package app.survey.theme2

import androidx.appcompat.widget.SearchView
import app.ui.click.OptionListAdapter

/**
 * The country search box: every change of the query narrows the shown list to the countries
 * whose name contains it (ignoring case); an empty query shows them all again.
 */
class SearchQueryListener(val fragment: CountrySelectionFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        filter(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filter(newText)
        return true
    }

    fun filter(query: String?) {
        val adapter = fragment.adapter ?: return
        val all = fragment.countries ?: return
        val text = query?.trim().orEmpty()
        adapter.options = if (text.isEmpty()) all else all.filter { OptionListAdapter.labelOf(it).contains(text, ignoreCase = true) }
        adapter.notifyDataSetChanged()
    }
}
