package app.dispatch

import android.content.Intent
import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.ScrollHalfRunnable
import app.calendar.listeners.ProductDetailDialog as ShippingOrderDetailDialogFragment
import app.calendar.listeners.YearMonthComparator
import app.dialog.DialogUtils.ErrorDialogHelper
import app.functions.DeductionSummary
import app.callbacks5.HomeViewModel
import app.home.tab.DispatchActionReference
import app.callbacks6.SearchFragment
import app.model.shipping.MonthViewItemComparator
import app.model.shipping.ZenneRoAnnualViewItem as ZenneRoViewItem
import app.onestop.orderlist.OneStopOrderListFragment
import app.flux3.BaseActionCreator
import app.search.result.SuggestionErrorHandler
import search.suggestion.SetKeywordSuggestionResultConstructor
import app.shopdetail.ShopDetailViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.form.FormItemInterface
import jp.telrelia.app.model.login.HashCustomerIdInterface
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.password.reissue.PasswordConfirmResponseInterface
import jp.telrelia.app.model.zennero.MonthlyCalendarItem
import jp.telrelia.app.ui.main.MainEvent
import jp.telrelia.app.ui.onestop.OneStopActivity
import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** Handles one of several results, chosen by [what], for [fragment]. */
class ResultHandler(
    val what: Int,
    val fragment: Any,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (this.what) {
            0 -> {
                val error = value as ApiException
                val viewModelActivity = this.fragment as ProductReviewListFragment
                ErrorDialogHelper.show(
                    error,
                    viewModelActivity.childFragmentManager
                )
                Unit
            }
            1 -> {
                value as Unit
                val homeViewModel = this.fragment as HomeViewModel
                homeViewModel.mainEventRelay.accept(MainEvent.SETTINGS)
                Unit
            }
            2 -> {
                val keyword = value as String
                val b = this.fragment as SearchFragment
                val viewModel = b.viewModel
                // A blank keyword skips the fetch, but keywordBlankRelay still receives the result
                // either way.
                val isBlank = keyword.isBlank()
                if (!isBlank) {
                    val repository = viewModel.suggestionRepository
                    val mapped = repository.api.fetchSuggestions(keyword)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn(SuggestionErrorHandler(1))
                        .map { SetKeywordSuggestionResultConstructor.invoke(it) }
                    val actionReference = DispatchActionReference(2, repository.dispatcher)
                    mapped.subscribe { actionReference.invoke(it) }
                        .addTo(repository.disposables)
                }
                viewModel.keywordBlankRelay.accept(isBlank)
                Unit
            }
            3 -> {
                val aBoolean = value as Boolean
                val deductionSummary = this.fragment as DeductionSummary
                val binding = deductionSummary.binding
                binding.setIsLoading(aBoolean)
                binding.r()
                Unit
            }
            4 -> {
                val triple = value as Triple<*, *, *>
                val realThis = this.fragment as AnnualCalendarFragment
                val annualAdapter = realThis.recyclerViewAdapter

                val monthlyCalendarItemList = triple.first as Map<YearMonth, MonthlyCalendarItem>
                val isCurrent = triple.second as Boolean
                val hasMore = triple.third as Boolean

                val displayItems = ArrayList<ZenneRoViewItem>()
                // The paging item goes at the top when older months remain, and at the bottom when
                // isCurrent is set.
                if (hasMore) {
                    displayItems.add(ZenneRoViewItem.PagingViewItem())
                }
                displayItems.addAll(
                    monthlyCalendarItemList.entries
                        .map { (key, monthItem) ->
                            annualAdapter.monthAdapters[key]?.submitList(
                                monthItem.list.map { ZenneRoViewItem.ZenneRoMonthOrderViewItem(it) }
                                    .toMutableList()
                            )
                            ZenneRoViewItem.ZenneRoMonthViewItem(
                                key.year, key.monthValue,
                                monthItem.receivedTotalCount, monthItem.totalCount,
                                monthItem.list
                            )

                        }
                        .sortedWith(MonthViewItemComparator())
                )
                if (isCurrent) {
                    displayItems.add(ZenneRoViewItem.PagingViewItem())
                }
                annualAdapter.items = displayItems
                // The half scroll is posted so it runs after layout, and the flag is cleared so it
                // happens only once.
                if (realThis.binding.isInitialScroll == true) {
                    realThis.binding.recyclerView.post(ScrollHalfRunnable(realThis))
                    realThis.binding.setIsInitialScroll(false)
                }
                // Twelve months starting this month, or next month after the 20th
                val startMonth: YearMonth = if (LocalDate.now().dayOfMonth < 21) YearMonth.now() else YearMonth.now().plusMonths(1)
                // For example, on 25 March the window runs from April to March of the next year,
                // since 25 is not below 21.
                val endMonth = startMonth.plusMonths(11)
                // Months absent from the map add nothing, so pendingItems can hold fewer than
                // twelve counts.
                realThis.pendingItems.clear()
                realThis.pendingItems.addAll(monthlyCalendarItemList.entries
                        .filter { it.key >= startMonth && it.key <= endMonth }
                        .sortedWith(YearMonthComparator())
                        .map { it.value.notReceivedTotalCount })
                Unit
            }
            5 -> {
                value as Unit

                val originalItem = ShippingOrderDetailDialogFragment.item
                // A null flag counts as unchecked, so the first toggle sets it true.
                val newIsChecked = !(originalItem.deliveryReceiptCheckFlg ?: false)
                val newItem = ShippingOrderDetailDialogFragment.item.withDeliveryReceiptCheckFlag(newIsChecked)
                // item lives on the class, not on the instance b, so every holder of it sees the
                // toggled copy.
                ShippingOrderDetailDialogFragment.item = newItem
                val b = this.fragment as ShippingOrderDetailDialogFragment
                b.binding.setOrder(ShippingOrderDetailDialogFragment.item)
                Unit
            }
            6 -> {
                val error = value as ApiException
                val b = this.fragment as ShopDetailViewModel
                // Loading is switched off before the error is emitted.
                b.isLoading.accept(false)
                b.errorSubject.accept(error)
                Unit
            }
            7 -> {
                val hcii: HashCustomerIdInterface = value as PasswordConfirmResponseInterface
                val b = this.fragment as BaseActionCreator

                b.customerIdStore.saveHashCustomerId(hcii.hashCustomerId)
                Unit
            }
            8 -> {
                // The response is not used; only its arrival triggers navigation.
                value as OneStopApplicationStartDateTimeInterface
                val fragment = this.fragment as OneStopOrderListFragment

                val context = fragment.requireContext()
                val selectedYear = fragment.year
                val shopId = fragment.shopListItem.shopId

                val intent = Intent(context, OneStopActivity::class.java).apply {
                    // These extra keys must match the ones OneStopActivity reads.
                    putExtra("isNeedOrderBatchSelect", true)
                    putExtra("year", selectedYear)
                    putExtra("shopId", shopId)
                }
                fragment.startActivity(intent, null)
                Unit
            }
            else -> {
                // A form item with no entry maps to an empty list; a non-List entry makes the cast
                // throw.
                val map = value as Map<*, *>
                (map[this.fragment as FormItemInterface] as List<*>?) ?: emptyList<Any?>()
            }
        }

    }

}
