/*
 * Turns each change of the search view's text into navigation to a new search. A keyword that
 * differs from the current condition yields a copy with the new keyword, the fourteenth field
 * emptied, the sixteenth set to SearchRefId.SEARCH.value and the seventeenth set to null. An
 * unchanged keyword only reassigns the keyword. Both paths pass the condition through
 * formatKeyword before navigating.
 */
package app.search.ui

import androidx.appcompat.widget.SearchView
import jp.telrelia.app.model.search.result.SearchRefId

class SearchQueryListener(
    private val searchFragment: SearchResultFragment
) : SearchView.OnQueryTextListener {

    /**
     * Returning false lets SearchView carry out its default submit handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newQuery: String): Boolean {
        if (searchFragment.searchCondition.keyword != newQuery) {
            val condition = searchFragment.searchCondition
            // A different keyword starts a new search coming from the search view
            val newCondition = condition.copy(
                condition.component1(),
                newQuery,
                condition.component3(),
                condition.component4(),
                condition.component5(),
                condition.component6(),
                condition.component7(),
                condition.component8(),
                condition.component9(),
                condition.component10(),
                condition.component11(),
                condition.component12(),
                condition.component13(),
                emptyList(),
                condition.component15(),
                SearchRefId.SEARCH.value,
                null
            )
            searchFragment.navigateToSearch(newCondition.formatKeyword())
        } else {
            // Same keyword: every field other than keyword keeps its current value.
            searchFragment.navigateToSearch(searchFragment.searchCondition.copy(keyword = newQuery).formatKeyword())
        }
        // false lets SearchView go on with its default handling, such as showing suggestions.
        return false
    }
}
