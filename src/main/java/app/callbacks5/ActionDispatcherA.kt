/*
 * Runs one of several view, fragment or view-model actions, chosen by the integer selector fixed
 * at construction and applied to the stored target. The single argument is cast to whatever the
 * chosen branch expects: a string, an intent, an optional error, an API error or a triple
 * describing a favorites page. The target is cast the same way, so a selector must always be
 * paired with a target and input of the matching types, or a ClassCastException is thrown. The
 * scan and favorites branches start background RxJava work whose subscriptions are added to an
 * owning object's disposables. Every branch returns Unit.
 */
package app.callbacks5

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import app.calendar.listeners.ErrorConsumer
import app.consumers.RecommendResultHandler
import app.consumers.SuccessConsumer
import app.data.WithholdingSlipViewModel
import app.dialog.DialogUtils
import app.functions.FunctionAdapter
import actions.MappingFunction
import app.functions.RecommendResultMapper
import app.ui.ConsumerAdapter
import app.mapper.RxUtils
import app.mapper.ValueUtils
import app.onestop.cardscan.OneStopCardScanFragment
import app.onestop.orderlist.OrderListViewModel
import app.onestop.router.ScanResultMapFunction
import actions.ScannedCardResultCombiner
import app.onestop3.OneStopInputFragment
import com.gojuno.koptional.Optional as Event
import app.relay.RelayAcceptFunction
import app.rtoaster.RecommendErrorHandler
import app.rtoaster.RecommendItemMapper
import app.rtoaster.RecommendMapFunction
import app.rtoaster.RecommendResponseParser
import app.rtoaster.RecommendSingleSource
import app.rx.MapFunctionAdapter
import app.transform.ScanResultTransformer
import app.ui.listeners.BadgeViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.favorite.FavoriteApiResponse
import jp.telrelia.app.model.favorite.FavoritePageItem
import jp.telrelia.app.model.onestop.MeltaRen
import jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.favorite.FavoriteListViewItem
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity

@Suppress("UNCHECKED_CAST")
class ActionDispatcherA(private val selector: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val input = p
        // Selectors 0 to 6 have their own branches; any other value, including negative ones,
        // takes the favorites branch at the end.
        return when (selector) {
            0 -> {
                val text = input as String
                (target as HomeViewModel).textRelay.accept(text)
                Unit
            }
            1 -> {
                // The type may be null; null and any type other than the two matched ones fall
                // through to the else resource.
                val type = input as WithholdingSlipAmountType?
                val titleRes = when (type) {
                    WithholdingSlipAmountType.ANNUAL_TAX -> 2131821671
                    WithholdingSlipAmountType.INTERIM_TAX -> 2131821670
                    else -> 2131821683
                }
                val viewModel = target as WithholdingSlipViewModel
                // The resource id is turned into text through the view model's context before
                // being set as the title.
                viewModel.title.setValue(viewModel.context.getString(titleRes))
                Unit
            }
            2 -> {
                val intent = input as Intent
                val fragment = target as OneStopCardScanFragment
                // If no password is stored, the branch returns without starting a scan or touching
                // the busy relay.
                val password =
                    ValueUtils.orNull(fragment.oneStopViewModel.appStore.password()) as MeltaRen?
                if (password == null) {
                    Unit
                } else {
                    val scanViewModel = fragment.scanStateViewModel()
                    // The busy flag is raised before either card read is built, so observers see
                    // it while the reads run.
                    scanViewModel.busyRelay.accept(true)
                    val router = scanViewModel.router
                    val supportPin = password.supportPin.value()
                    val cardReader = router.cardReader
                    // Both reads use the same intent; one uses the support PIN and the other the
                    // electronic certificate PIN.
                    val observable = RxUtils.prepare(cardReader.scanWithSupportPin(intent, supportPin)).toObservable()
                    val observable1 = RxUtils.prepareWith(
                        cardReader.scanWithCertificatePin(intent, password.electronicCertificatePin.value()),
                        MappingFunction(1)
                    ).toObservable()
                    // Both card reads must finish before the combined result is published
                    val observable2 = Observable.combineLatest(observable, observable1, ScannedCardResultCombiner())
                    // The reads are subscribed on the IO scheduler, so they run off the thread
                    // that called this dispatcher.
                    val observable3 = observable2.subscribeOn(Schedulers.io())
                    val transformer = ScanResultTransformer(2)
                    val observable4 = observable3.map(ScanResultMapFunction(0, transformer))
                    val resultFunction = RelayAcceptFunction(1, router.scanResult)
                    val disposable = observable4.subscribe(ConsumerAdapter(1, resultFunction))
                    // The subscription is tied to the router's disposables and lives only as long
                    // as they do.
                    disposable.addTo(router.disposables)
                    Unit
                }
            }
            3 -> {
                val fragment = target as OneStopInputFragment
                // The shared view model is refreshed before the input view model.
                fragment.sharedViewModel.refresh()
                fragment.inputViewModel().refresh()
                Unit
            }
            4 -> {
                val event = input as Event<Exception>
                val viewModel = target as BadgeViewModel
                // The result is pushed before loading is cleared, so anything reacting to the
                // loading change can already read the result.
                viewModel.result.accept(event)
                viewModel.loading.accept(false)
                Unit
            }
            5 -> {
                (target as OrderListViewModel).refresh()
                Unit
            }
            6 -> {
                val error = input as ApiException?
                val activity = target as ReviewListFilteringActivity
                DialogUtils.showApiError(error!!, activity.supportFragmentManager)
                Unit
            }
            else -> {
                // The triple holds the page item, whether more pages exist, and whether the footer
                // should show.
                val triple = input as Triple<*, *, *>
                val pageItem = triple.first as FavoritePageItem
                val hasMore = triple.second as Boolean
                val showFooter = triple.third as Boolean?
                val favoriteItems = pageItem.favoriteItemList
                val activity = target as FavoriteListActivity
                activity.favoriteItems = favoriteItems
                val adapter = activity.recyclerViewAdapter
                val footerVisible = showFooter!!

                // Rebuild the list shown by the adapter
                val items = ArrayList<FavoriteListViewItem>()
                // Each favorite is copied field by field into an API-response item and wrapped as
                // a list row.
                items.addAll(favoriteItems.map { item ->
                    FavoriteListViewItem.Item(
                        FavoriteApiResponse.FavoriteItem(
                            item.productId,
                            item.name,
                            item.mainListImage,
                            item.delivSeason,
                            item.price,
                            item.shopName,
                            item.reviewCount,
                            item.reviewStar
                        )
                    )
                })
                // Rows are ordered as favorites, then a Loading row, then a Footer row. For
                // example, three favorites with hasMore true and the footer off give four rows
                // ending in Loading.
                if (hasMore) {
                    items.add(FavoriteListViewItem.Loading)
                }
                if (footerVisible) {
                    items.add(FavoriteListViewItem.Footer)
                }
                adapter.items = items
                adapter.notifyDataSetChanged()
                activity.recyclerViewAdapter.notifyDataSetChanged()

                val binding = activity.binding
                // Clears the pull-to-refresh spinner now that the page has been applied.
                binding.swipeRefreshLayout.isRefreshing = false
                val count = pageItem.favoriteCount.toString()
                val suffix = activity.getString(2131820878)
                val countText = SpannableString(count + suffix)
                // Only the count digits get the bold and 1.5x size spans; for a count of 12 the
                // spans cover indices 0 to 2 and the suffix stays plain.
                countText.setSpan(StyleSpan(Typeface.BOLD), 0, count.length, 0)
                countText.setSpan(RelativeSizeSpan(1.5f), 0, count.length, 0)
                binding.favoriteCountText.text = countText
                binding.setIsEmpty(pageItem.favoriteItemList.isEmpty())
                binding.setIsLoading(false)
                // Forces the binding changes to be applied at once rather than on the next frame.
                binding.executePendingBindings()

                // Request recommendations based on the first favorite items
                val recommendViewModel = activity.recommendViewModel
                // The recommendation input comes from the view model's current page value, not
                // from the page item in the triple.
                val currentPage = activity.viewModel.pageItem.value.get()
                val currentItems = currentPage?.favoriteItemList
                // An empty favorites list sends the single id "dummy"; a non-empty list sends at
                // most the first five product ids, so eight favorites give five ids; with no
                // current page the ids are null.
                val productIds: List<String>? = if (currentItems != null && currentItems.isEmpty()) {
                    ValueUtils.singletonList("dummy")
                } else if (currentItems != null) {
                    currentItems.take(5).map { item -> item.productId.toString() }
                } else {
                    null
                }
                val repository = recommendViewModel.recommendRepository
                val placements = ValueUtils.singletonList("rt_app_favorite_recom")
                // The request uses the "favorite" key and one placement. It is then parsed, moved
                // to the IO scheduler, mapped into items and a result, and finally handed to a
                // handler bound to the repository.
                val single = Single.create(RecommendSingleSource("favorite", productIds, placements))
                val parser = RecommendResponseParser(0)
                val single1 = single.map(RecommendMapFunction(0, parser))
                val single2 = single1.subscribeOn(Schedulers.io())
                val itemMapper = RecommendItemMapper(3)
                val single3 = single2.map(MapFunctionAdapter(2, itemMapper))
                val resultMapper = RecommendResultMapper(0)
                val single4 = single3.map(FunctionAdapter(0, resultMapper))
                val resultHandler = RecommendResultHandler(2, repository)
                val onSuccess = SuccessConsumer(2, resultHandler)
                val errorHandler = RecommendErrorHandler(2)
                val disposable = single4.subscribe(onSuccess, ErrorConsumer(3, errorHandler))
                // The subscription is owned by the repository's disposables.
                disposable.addTo(repository.disposables)
                Unit
            }
        }
    }
}
