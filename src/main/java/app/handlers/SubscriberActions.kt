package app.handlers

import app.reviewhistory.ReviewHistoryFragment

/**
 * Stream callbacks of the screens, chosen by [kind]; kind 7: the review history was reset (the
 * view model reloads its first page), so the list goes back to its top.
 */
class SubscriberActions(private val kind: Int, private val owner: Any) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            else -> (owner as ReviewHistoryFragment).binding?.listView?.scrollToPosition(0)
        }
    }
}
