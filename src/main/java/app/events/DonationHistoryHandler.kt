/*
 * Applies donation-history actions to the store, choosing the path by kind. Kind 0 replaces the
 * filtering-condition map with an empty map. Any other kind takes a
 * DonationHistoryRequest.Fetched, publishes its result and advances the paging value. It then
 * either syncs the checked order ids and stores the page's order price total, or records the
 * failure. An argument of the wrong type for the kind throws ClassCastException.
 */
package app.events

import app.donationhistory.DonationHistoryRequest
import app.donationhistory.FilteringConditionAction
import app.mapper.RxUtils
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.isSuccess
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListResponseInterface
import jp.telrelia.app.model.newValueFrom

public class DonationHistoryHandler(@JvmField val store: AppStore, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        when (kind) {
            0 -> {
                arg as FilteringConditionAction.ResetConditions
                this.store.filteringConditionMap().accept(emptyMap<Any, Any>())
            }
            else -> {
                val action = arg as DonationHistoryRequest.Fetched
                val appStore = this.store
                val donationHistoryResponse = appStore.telreliaDonationHistoryResults()
                val result = action.result
                // The raw result is pushed for both success and failure, before any derived state
                // is touched.
                donationHistoryResponse.accept(result)
                val donationHistoryPaging = appStore.donationHistoryPaging()
                // Paging advances only when a paging value already exists, and a null from
                // newValueFrom leaves it unchanged.
                val paging = RxUtils.currentValue(donationHistoryPaging) as TelreliaDonationHistoryListPaging?
                if (paging != null) {
                    val newPaging = paging.newValueFrom(result, action.requested)
                    if (newPaging != null) {
                        RxUtils.acceptAsOptional(donationHistoryPaging, newPaging)
                    }
                }
                val donationHistoryId = appStore.donationHistoryId()
                if (result is Result.Success<*>) {
                    val response = result.value as TelreliaDonationHistoryListResponseInterface
                    val orderList = response.orderList

                    val donationIdSet = appStore.donationIdSet()

                    // With no current set, the fetched page's receipt flags are not applied at
                    // all.
                    val current = RxUtils.currentValue(donationIdSet)
                    if (current != null) {
                        // Sync the checked order ids with the receipt flags of the fetched page
                        val updatedIds = (current as Set<Long>).toMutableSet()
                        // For example, current {1, 2} with order 2 unflagged and order 3 flagged
                        // gives {1, 3}, and ids absent from the page keep their state.
                        for (item in orderList) {
                            val orderId = item.orderId
                            if (item.deliveryReceiptCheckFlg) {
                                updatedIds.add(orderId)
                            }
                            else {
                                updatedIds.remove(orderId)
                            }

                        }
                        // A copy is pushed, so the set read from the relay is not changed in
                        // place.
                        donationIdSet.accept(updatedIds)
                    }
                    val totalPrice = response.orderPriceTotal
                    // A success always replaces whatever donationHistoryId held, including an
                    // earlier failure.
                    RxUtils.acceptAsOptional(donationHistoryId, Result.Success(totalPrice))
                }
                if (result is Result.Failure<*>) {
                    // An earlier successful total is kept; the error is stored only when there is none
                    val previous = RxUtils.currentValue(donationHistoryId) as Result<Long, ApiException>?
                    if (previous == null || !previous.isSuccess()) {
                        val error = result.error
                        RxUtils.acceptAsOptional(donationHistoryId, Result.Failure(error))
                    }
                }
            }

        }
        return Unit
    }

}
