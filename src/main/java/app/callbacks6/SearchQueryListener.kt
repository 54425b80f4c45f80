/*
 * Sends search-box input either to the keyword screen or to a map search child. A text change goes
 * to the fragment's queryInput, with null turned into "", unless the child fragments include a
 * SearchMapFragment. In that case the first such child gets the keyword, and empty text also sends
 * false to its searchingSubject. A submit clears focus, then either opens a result screen with the
 * formatted keyword or runs the map's search.
 */
package app.callbacks6

import androidx.appcompat.widget.SearchView
import app.searchmap.SearchMapFragment
import jp.telrelia.app.model.search.condition.SearchCondition

class SearchQueryListener(val fragment: SearchFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(query: String?): Boolean {
        fragment.childFragmentManager.fragments
            .filterIsInstance<SearchMapFragment>()
            .let { mapFragments ->
                when {
                    mapFragments.isEmpty() -> fragment.viewModel.queryInput.accept(query.orEmpty())
                    else -> {
                        val mapFragment = mapFragments.first()
                        val text = query.orEmpty()
                        if (text.isEmpty()) {
                            mapFragment.viewModel.searchingSubject.accept(false)
                        }
                        mapFragment.viewModel.keyword = text
                    }
                }
            }
        // Returning false leaves the SearchView's own default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.binding.searchBar.searchView.clearFocus()
        fragment.childFragmentManager.fragments
            .filterIsInstance<SearchMapFragment>()
            .let { mapFragments ->
                when {
                    mapFragments.isEmpty() -> fragment.openSearchResult(SearchCondition(keyword = query).formatKeyword())
                    else -> {
                        val mapFragment = mapFragments.first()
                        mapFragment.viewModel.search(query.orEmpty())
                    }
                }
            }
        return false
    }
}
