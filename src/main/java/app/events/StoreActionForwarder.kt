/*
 * Copies the payload of one action kind into a store relay, choosing the kind by the type given at
 * construction. The binder must pair each instance with a stream of that action class, since the
 * event is cast without a check.
 */
package app.events

import app.actions.StoreAction
import app.donationhistory.DonationHistoryOtherAction
import app.mapper.RxUtils.acceptAsOptional

/**
 * Forwards the value carried by an action to the matching store relay, selected by [type].
 */
class StoreActionForwarder(
    private val store: AppStore,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        when (type) {
            0 -> {
                val action = event as DonationHistoryOtherAction.SetUpdatingDonationHistoryOtherItemResult
                store.otherDonationHistoryResults().accept(action.result)
            }
            1 -> {
                val action = event as StoreAction.SetSelection
                acceptAsOptional(store.selectedItems(), action.selection)
            }
            else -> {
                val action = event as StoreAction.SetContent
                store.content().accept(action.content)
            }
        }
    }
}
