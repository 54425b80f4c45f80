/*
 * Applies UI updates from one function object, choosing the branch by caseId and casting target
 * and source to what that branch expects. The search branches turn condition items or a
 * product-search response into adapter rows for a BaseSearchFragment or a SearchResultFragment.
 * Other branches format a withholding amount, rebuild a notification list, or push values into
 * view-model relays. A mismatched target or source makes a cast throw, and a caseId with no branch
 * does nothing.
 */
package app.callbacks6

import android.view.View
import app.data.WithholdingSlipViewModel
import app.onestop.cardscan.OneStopCardScanViewModel
import app.onestop.error.OneStopErrorType
import app.onestop2.LoadingState
import app.onestop2.NinshoViewModel
import com.gojuno.koptional.Optional as Event
import app.passwordreset.PasswordResetFragment
import app.search.adapter.SearchConditionListViewItem
import app.search.list.SearchResultItem
import app.search.ui.SearchResultFragment
import app.teltevo.BackItem
import app.teltevo.RefineConditionItem
import app.teltevo.SearchItem
import jp.telrelia.app.R
import jp.telrelia.app.api.search.result.ProductSearchApiResponse
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.notification.NewsPageItem
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface
import jp.telrelia.app.model.search.SearchConditionRefineParamType
import jp.telrelia.app.model.search.SearchConditionRefineType
import jp.telrelia.app.model.search.result.OtherItemKind
import jp.telrelia.app.model.search.result.ProductSearchListInterface
import jp.telrelia.app.model.search.result.ProductSearchOtherListInterface
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import jp.telrelia.app.ui.notification.NotificationListActivity
import jp.telrelia.app.ui.notification.NotificationViewItem
import search.SearchTagComparator
import search.SearchTagItem

/**
 * Because it implements (Any?) -> Any?, an instance can be passed anywhere a one-argument function
 * is expected, with target fixed when it is built.
 */
class SearchUiUpdateAction(val caseId: Int, val target: Any) : (Any?) -> Any? {

    override operator fun invoke(source: Any?): Any? {
        when (caseId) {
            0 -> {
                val fragment = target as BaseSearchFragment
                // The cast to List<SearchItem> is unchecked for its elements. An element that is
                // neither BackItem nor RefineConditionItem only fails later, in the else branch,
                // with IllegalArgumentException.
                val items = source as List<SearchItem>
                // A BackItem becomes the select-all cell. It is selected only when
                // initialCondition is non-null and the fragment's searchCondition contains it.
                items.map { item ->
                    when (item) {
                        is BackItem -> SearchConditionListViewItem.SearchConditionCellViewAllItem(
                                item,
                                fragment.getString(R.string.select_all),
                                selected = fragment.initialCondition?.let { fragment.searchCondition.containsId(it) }
                                        ?: false,
                                fragment
                        )
                        is RefineConditionItem -> {
                            // Shipping-month items get checkbox cells, which are what
                            // DelivSelectDateSettingFragment counts to enable its layout. All
                            // other refine types get plain cells.
                            if (item.refineType == SearchConditionRefineType.SHIPPING_MONTH) {
                                SearchConditionListViewItem.SearchConditionCheckboxCellViewItem(
                                        item,
                                        selected = fragment.searchCondition.containsIdInDescendants(item),
                                        fragment
                                )
                            } else {
                                SearchConditionListViewItem.SearchConditionCellViewItem(
                                        item,
                                        selected = fragment.searchCondition.containsIdInDescendants(item),
                                        fragment
                                )
                            }
                        }
                        else -> throw IllegalArgumentException("unknown item")
                    }
                }.let { searchConditionItems -> fragment.recyclerViewAdapter.items = searchConditionItems }

                // The whole list is redrawn because the items were replaced outright.
                fragment.run {
                    recyclerViewAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                val fragment = target as SearchResultFragment
                // The source is a Triple of the response, whether to append a reload row, and
                // whether to append a paging row.
                val searchResponse = (source as Triple<ProductSearchResponseInterface, Boolean, Boolean>)
                        .first
                val showReload = source.second
                val showPaging = source.third
                val recyclerViewAdapter = fragment.recyclerViewAdapter

                val refineConditionInfo: List<ProductSearchListInterface> = searchResponse.list
                val newsInfo: ProductSearchOtherListInterface? = searchResponse.others
                val searchConditionInfoList: List<ProductSearchApiResponse.SearchList> = searchResponse.searchList
                fragment.dismissLoading()

                // When others is null, both flags are false, because null?.kind never equals a
                // kind. Since kind holds one value, at most one of the two is true.
                val hasSystem = newsInfo?.kind == OtherItemKind.SYSTEM
                val hasSpecial = newsInfo?.kind == OtherItemKind.SPECIAL
                // This order list goes to SearchTagComparator. It starts with null, which matches
                // tags whose param falls through to the else branch below.
                val order = listOf(null, SearchConditionRefineType.CATEGORY_GROUP, SearchConditionRefineType.CATEGORY, SearchConditionRefineType.REGION, SearchConditionRefineType.PREF, SearchConditionRefineType.SHOP, SearchConditionRefineType.PRICE, SearchConditionRefineType.SHIPPING_TYPE, SearchConditionRefineType.PAYMENT, SearchConditionRefineType.ONESTOP, SearchConditionRefineType.DELIV_SELECT_DATE_SETTING, SearchConditionRefineType.SHIPPING_MONTH, SearchConditionRefineType.RECOMMEND, SearchConditionRefineType.REGULAR_SERVICE)

                val searchInfoList = mutableListOf<SearchResultItem>()
                // Tags whose label is null or empty are dropped before mapping, so they never
                // reach the tag row.
                val tagList = searchConditionInfoList.filterNot { it.label.isNullOrEmpty() }.map {
                    SearchTagItem(
                            title = it.label ?: "",
                            conditionId = it.value,
                            type =
                            when (it.param) {
                                SearchConditionRefineParamType.CATEGORY_ID.value -> SearchConditionRefineType.CATEGORY
                                SearchConditionRefineParamType.CAREGORY_GROUP_ID.value -> SearchConditionRefineType.CATEGORY_GROUP
                                SearchConditionRefineParamType.PRICE_RANGE_ID.value -> SearchConditionRefineType.PRICE
                                SearchConditionRefineParamType.PAYMENT_METHOD_ID.value -> SearchConditionRefineType.PAYMENT
                                SearchConditionRefineParamType.REGION_ID.value -> SearchConditionRefineType.REGION
                                SearchConditionRefineParamType.PREF_ID.value -> SearchConditionRefineType.PREF
                                SearchConditionRefineParamType.SHOP_ID.value -> SearchConditionRefineType.SHOP
                                SearchConditionRefineParamType.SHIPPING_TYPE_ID.value -> SearchConditionRefineType.SHIPPING_TYPE
                                SearchConditionRefineParamType.DELIVERY_SPECIFY_ID.value -> SearchConditionRefineType.DELIV_SELECT_DATE_SETTING
                                SearchConditionRefineParamType.SHIPPING_MONTH_ID.value -> SearchConditionRefineType.SHIPPING_MONTH
                                SearchConditionRefineParamType.ONESTOP_STATUS_ID.value -> SearchConditionRefineType.ONESTOP
                                SearchConditionRefineParamType.REGULAR_SERVICE_FLG.value -> SearchConditionRefineType.REGULAR_SERVICE
                                else -> null
                            },
                            recommendId = it.recommendId
                    )
                }
                val sortedTagList = tagList.sortedWith(SearchTagComparator(order))
                // The tag row always comes first, even when no tags remain.
                searchInfoList.add(SearchResultItem.SearchResultTagViewItem(sortedTagList))


                //お知らせ枠があり商品が0件の場合は該当なしラベルを表示
                if ((hasSystem || hasSpecial) && refineConditionInfo.isEmpty()) {
                    searchInfoList.add(SearchResultItem.NoItemLabelItem)
                }

                // System news goes above all products. The divider is added only when products
                // follow it.
                if (hasSystem) {
                    newsInfo?.let {
                        searchInfoList.add(SearchResultItem.SearchResultOtherViewItem(it))
                    }

                    if (refineConditionInfo.isNotEmpty()) {
                        searchInfoList.add(SearchResultItem.DividerItem)
                    }
                }

                if (hasSpecial) {
                    //SPECIAL 枠を rowNo 行目（1行2商品）の位置に差し込む
                    //範囲外の場合は先頭または末尾に丸める
                    val index = minOf(maxOf(((newsInfo?.rowNo ?: 0) - 1) * 2, 0), refineConditionInfo.size)
                    val upperProductList = refineConditionInfo.take(index)
                    // Dropping exactly the number of items taken means the two halves rebuild the
                    // full product list with no overlap.
                    val underProductList = refineConditionInfo.drop(upperProductList.size)

                    searchInfoList.addAll(upperProductList.map { SearchResultItem.SearchResultProductViewItem(it) })

                    newsInfo?.let {
                        searchInfoList.add(SearchResultItem.SearchResultOtherViewItem(newsInfo))
                    }

                    searchInfoList.addAll(underProductList.map { SearchResultItem.SearchResultProductViewItem(it) })
                } else {
                    searchInfoList.addAll(refineConditionInfo.map { SearchResultItem.SearchResultProductViewItem(it) })
                }

                // When both are requested, the reload row comes before the paging row at the end
                // of the list.
                if (showReload) {
                    searchInfoList.add(SearchResultItem.ReloadItem)
                }

                if (showPaging) {
                    searchInfoList.add(SearchResultItem.PagingItem)
                }

                recyclerViewAdapter.items = searchInfoList

                // Pending data-binding changes are applied at once instead of on the next frame.
                fragment.binding.executePendingBindings()
            }
            4 -> {
                val sourceEvent = source as Pair<Event<*>, Boolean>
                val viewModel = target as WithholdingSlipViewModel
                // An empty Optional keeps the previous lastAmountAfterDeduction, but the label is
                // still formatted with null.
                val selectedAmount = sourceEvent.first.toNullable() as Long?
                if (selectedAmount != null) {
                    viewModel.lastAmountAfterDeduction = selectedAmount
                }
                viewModel.amountValue.setValue(viewModel.formatAmountLabel(sourceEvent.first.toNullable() as Long?, sourceEvent.second))
            }
            5 -> {
                // The source is a Triple of the page, whether to append a reload row, and whether
                // to append a paging row.
                val response = source as Triple<NewsPageItem, Boolean, Boolean>
                val newsItems = response.first.newsItemList
                val showReload = response.second
                val showPaging = response.third
                val activity = target as NotificationListActivity

                activity.newsItems = newsItems

                // The empty text depends only on the news items, so it can show even when a reload
                // or paging row is appended.
                when (newsItems.isEmpty()) {
                    true -> activity.binding.emptyText.visibility = View.VISIBLE
                    false -> activity.binding.emptyText.visibility = View.GONE
                }

                // The rows are built from activity.newsItems, which was set just above, so they
                // come from the same list.
                activity.recyclerViewAdapter.items = activity.newsItems.map { NotificationViewItem.NotificationCellViewItem(it) }
                        .let { items ->
                            ArrayList<NotificationViewItem>().also {
                                it.addAll(items)
                                if (showReload) {
                                    it.add(NotificationViewItem.ReloadViewItem)
                                }
                                if (showPaging) {
                                    it.add(NotificationViewItem.PagingLoadingViewItem)
                                }
                            }
                        }

                activity.run {
                    recyclerViewAdapter.notifyDataSetChanged()
                    // The pull-to-refresh indicator stops once the list is filled.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            6 -> (target as NinshoViewModel).run {
                // The ready relay gets false before the personal-confirm response is pushed.
                readyRelay.accept(false)
                personalConfirmRelay.accept(source as NinshoPersonalConfirmResponseInterface)
            }
            7 -> (target as OneStopCardScanViewModel).loadingRelay.accept(false)
            8 -> (target as LoadingState).showError(OneStopErrorType.ErrorGroupOther, null)
            else -> {
            }
        }
        // Every branch returns Unit, so callers get no data back from any case.
        return Unit
    }
}
