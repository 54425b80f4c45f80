package app.handlers

import app.reviewhistory.ReviewHistoryFragment

/**
 * Stream callbacks of the screens, chosen by [kind]; kind 7: the review history was reset and is on show
 * (the tab in front, this list attached): its first page is fetched and the list goes back to its top.
 */
class SubscriberActions(private val kind: Int, private val owner: Any) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            else -> {
                (owner as ReviewHistoryFragment).reviewViewModel.fetchPage(null)
                owner.binding?.listView?.scrollToPosition(0)
            }
        }
    }
}
