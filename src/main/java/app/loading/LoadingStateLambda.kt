package app.loading

import app.predicate.ReviewListFragment

/** Passes the review list's loading flag on to the loading state its layout binds. */
class LoadingStateLambda(private val kind: Int, private val fragment: ReviewListFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.reviewListViewModel.loading.value = loading
    }
}
