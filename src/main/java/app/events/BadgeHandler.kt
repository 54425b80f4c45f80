/*
 * Runs one action per instance, chosen by index: it refreshes the badge response with one fewer
 * news item, stores a My Number card identity, or fires a signal after an unlisted load. Any other
 * index forwards the input to the error relay as a Throwable.
 */
package app.events

import actions.OneStopAction
import app.home.calendar.ZenneRoAction
import jp.telrelia.app.model.badge.toBadgeResult
import app.mapper.update
import app.mapper.valueOrNull

@Suppress(
    "UNCHECKED_CAST"
)
class BadgeHandler(private val viewModel: AppStore, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                p1 as Long
                viewModel.badgeResponse().run {
                    valueOrNull()?.let { response ->
                        response.toBadgeResult(
                            news = response.news.dec().takeIf { it >= 0 }
                                ?: 0,
                        )?.let { update(it) }
                    }
                }
            }
            1 -> {
                p1 as OneStopAction.SetMyNumberCardIdentity
                viewModel.myNumberIdentity().update(p1.identity)
            }
            2 -> {
                p1 as ZenneRoAction.UnlistedLoadFinished
                viewModel.unitSignal7().accept(Unit)
            }
            else -> {
                viewModel.errorThrowable().accept(p1 as Throwable)
            }
        }
    }
}
