/*
 * Merges the rules header with the form items into one screen list, putting the header first only
 * when no item is being edited.
 */
package app.donation.history

import app.callbacks4.ScreenItem
import io.reactivex.functions.BiFunction

internal class PostingItemsCombiner<T1 : Any, T2 : Any, R : Any>(
    private val viewModel: OtherDonationHistoryPostingViewModel
) : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        val t1Typed = t1 as ScreenItem.DonationRuleItem
        val t2Typed = t2 as List<*>
        val list = mutableListOf<Any?>()
        // Only show header in add mode (editingOrderId == null)
        if (viewModel.editingOrderId == null) {
            list += t1Typed
        }
        // Form items keep their order after the header.
        list.addAll(t2Typed)
        return list as R
    }
}
