package app.empty

import app.predicate.ReviewListFragment

/**
 * Reloads the review list from its first page when the filter state changes (and on its first
 * value), so the list and its empty state follow the filter.
 */
class EmptyStateLambda(private val kind: Int, private val fragment: ReviewListFragment) : (Boolean) -> Unit {
    override fun invoke(filtered: Boolean) {
        fragment.reviewListViewModel.loadPage(null)
    }
}
