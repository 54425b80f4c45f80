/*
 * Runs one of several screen or view-model actions when a single value arrives, with the action
 * chosen by the integer kind fixed at construction. Each branch casts both the incoming value and
 * the stored target to the types that branch needs, so a kind paired with the wrong target fails
 * with a ClassCastException when it is called. Each branch writes its result back into the
 * target's own state: it selects a tab, stores a page size, logs a screen open, finishes an
 * activity with a result, replaces adapter items or merges validation errors. The return value is
 * always Unit.
 */
package app.callbacks6

import android.app.Activity
import android.content.Intent
import app.data.InfoClickEvent
import app.donation.history.OtherDonationHistoryPostingViewModel
import app.functions.DeductionSummary
import app.search.ui.SearchViewModel
import app.ui.fragment2.OneStopOrderStatusFragment
import app.ui.home.HomeFragment
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError
import jp.telrelia.app.model.analyics.OpenScreenTypeHomeTab
import jp.telrelia.app.model.form.FormValidationError
import jp.telrelia.app.model.form.OtherDonationHistoryPostingFormItem
import jp.telrelia.app.model.search.result.ProductSearchListInterface
import jp.telrelia.app.model.search.result.SearchResultPageItem
import jp.telrelia.app.ui.withholdingslip.DetectWithholdingSlipActivity

/**
 * Any kind other than 0, 1, 3, 4, 5 or 6, including 2, reaches the donation-history validation
 * branch.
 */
class ActionHandler(
    private val kind: Int,
    private val target: Any
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // The cast only checks the type; suggestions are hidden whatever the Boolean's
                // value is.
                val boolean = p1 as Boolean
                (target as SearchFragment).hideSuggestions()
            }
            1 -> {
                val tabId = p1 as Int?
                val fragment = target as DeductionSummary
                val adapter = fragment.tabAdapter
                // If the adapter or its tab list is still null, the tab selection is skipped.
                if (adapter != null) {
                    val tabs = adapter.tabs
                    if (tabs != null) {
                        // For example, tabs with ids [10, 20, 30] and a tabId of 20 give index 1.
                        // When no tab matches, indexOfFirst yields -1, and that value is passed on
                        // unchanged.
                        val foundIndex = tabs.indexOfFirst { it.tabId == tabId }
                        val binding = fragment.binding
                        val loopTabs = binding.loopTabs
                        val index = foundIndex
                        // Passing true makes the pager animate to the chosen page instead of
                        // jumping to it.
                        loopTabs.setCurrentItem(index, true)
                    }
                }
            }
            3 -> {
                val page = p1 as SearchResultPageItem
                val page2 = page.list
                val searchList: ProductSearchListInterface? = page2?.lastOrNull()
                val number = searchList?.s4ItemRank
                // The rank of the last item on the page becomes the page size, so a last item
                // ranked 40 sets pageSize to 40. A null list, an empty list or a null rank gives
                // 0.
                val rank = number?.toInt() ?: 0
                val viewModel = target as SearchViewModel
                viewModel.pageSize = rank
            }
            4 -> {
                val boolean = p1 as Boolean
                val fragment = target as app.home2.HomeFragment
                val dispatcher = fragment.navigator
                val activity = fragment.activity
                val homeTab = fragment.tab
                // Logs that the home tab currently shown by the fragment was opened, passing the
                // fragment's activity along.
                dispatcher.logOpenScreen(
                    activity,
                    OpenScreenTypeHomeTab(homeTab)
                )
            }
            5 -> {
                val infoClickEvent = p1 as InfoClickEvent
                val intent = Intent()
                // The whole click event is stored under this extra key. The caller reads it back
                // only when the result code is RESULT_OK.
                intent.putExtra("withholdingSlipDigits", infoClickEvent)
                val activity = target as DetectWithholdingSlipActivity
                activity.setResult(Activity.RESULT_OK, intent)
                // Calling finish() after setResult delivers the result to the activity that
                // started this one.
                activity.finish()
            }
            6 -> {
                val adapter = (target as OneStopOrderStatusFragment).adapter
                // The unchecked cast lets any list through; its element types are not checked
                // here.
                adapter.items = p1 as List<Nothing>
            }
            else -> {
                val error = p1 as DonationHistoryPostingValidationError
                val viewModel = (target as OtherDonationHistoryPostingViewModel)
                // The raw error is emitted first, and the per-field error map is emitted
                // afterwards.
                viewModel.validationErrorRelay.accept(error)
                val validationErrorMessages = error.validationErrorMessages
                val map = viewModel.validationErrorsRelay.value
                // When the error relay holds no map yet, nothing is merged and no map is emitted.
                if (map != null) {
                    // Working on a copy leaves the relay's current map untouched until the new map
                    // is accepted.
                    val copyMap = map.toMutableMap()
                    val list =
                        viewModel.itemsRelay.value
                    if (list != null) {
                        for (item in list) {
                            // The when expression picks the API message list for each kind of form
                            // item.
                            val messages = when (item) {
                                is OtherDonationHistoryPostingFormItem.PaymentDate -> {
                                    validationErrorMessages.paymentDate
                                }
                                is OtherDonationHistoryPostingFormItem.PaymentAmount -> {
                                    validationErrorMessages.paymentAmount
                                }
                                is OtherDonationHistoryPostingFormItem.Message -> {
                                    validationErrorMessages.message
                                }
                                is OtherDonationHistoryPostingFormItem.Note -> {
                                    validationErrorMessages.note
                                }
                            }
                            // A null message list becomes an empty list, which clears earlier
                            // errors for that item. For example, paymentAmount ["too large"]
                            // becomes [ApiError("too large")].
                            copyMap.put(item, (messages ?: emptyList()).map {
                                FormValidationError.ApiError(
                                    it
                                )
                            })
                        }
                    }
                    viewModel.validationErrorsRelay.accept(copyMap)
                }
            }
        }
        return Unit
    }
}
