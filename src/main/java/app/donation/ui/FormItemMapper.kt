/*
 * Converts one untyped value into another according to the kind chosen at construction, for use as
 * the mapping step of an Rx chain. Kinds 0 to 7 unwrap or cast a single value, while every other
 * kind turns a list of donation-history posting form items into the screen items shown by the
 * form.
 */
package app.donation.ui

import app.callbacks4.ScreenItem
import com.gojuno.koptional.Optional as Event
import app.bitmap2.ResultState
import app.search.action.SearchConditionAction
import app.ui.state.ScreenState
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem

class FormItemMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 unpacks the optional, so an empty optional and a paging value with no
                // error flag both give false.
                val (paging) = it as Event<OtherDonationHistoryListPaging?>
                paging?.hasErrorOnPaging ?: false
            }
            1 -> !(it as Boolean)
            2 -> it as Boolean
            3 -> (it as ScreenState.Update)
                .value
            4 -> (it as SearchConditionAction.SetPriceResult)
                .result
            5 -> (it as ResultState.Error)
                .error
            6 -> it as Event<*>
            7 -> it as Boolean
            else -> {
                val items = it as List<OtherDonationHistoryPostingFormItem>
                val screenItems = ArrayList<ScreenItem>()
                // If several items of the same payment type arrive, the last one wins.
                var paymentDate: OtherDonationHistoryPostingFormItem? = null
                var paymentAmount: OtherDonationHistoryPostingFormItem? = null
                for (formItem in items) {
                    if (formItem is OtherDonationHistoryPostingFormItem.PaymentDate) {
                        paymentDate = formItem
                        continue
                    }
                    if (formItem is OtherDonationHistoryPostingFormItem.PaymentAmount) {
                        paymentAmount = formItem
                        continue
                    }
                    // Items that are none of the three input types get no screen item and are left
                    // out.
                    val screenItem = when (formItem) {
                        is FormItemInterface.TextInputSingleLine -> ScreenItem.TextSingleLineItem(formItem)
                        is FormItemInterface.TextInputMultiLine -> ScreenItem.TextMultiLineItem(formItem)
                        is FormItemInterface.Selection -> ScreenItem.SelectionItem(formItem)
                        else -> null
                    }
                    if (screenItem != null) {
                        screenItems.add(screenItem)
                    }
                }
                // 支払日と支払金額は一つの入力項目として先頭に置く
                if (paymentDate != null && paymentAmount != null) {
                    // Only when both payment items are present are they merged into one entry at
                    // index 0, and one alone is dropped. For example, date, text, amount,
                    // selection becomes combined entry, text, selection.
                    screenItems.add(
                        0,
                        ScreenItem.DetailInputItem(
                            paymentDate as FormItemInterface.DateSelection,
                            paymentAmount as FormItemInterface.TextInputSingleLine
                        )
                    )
                }
                screenItems
            }
        }
    }
}
