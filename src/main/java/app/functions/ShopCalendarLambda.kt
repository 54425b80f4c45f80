/*
 * Bundles callbacks for search, shop detail, review list, review history, withholding-slip text
 * detection and the unlisted calendar store behind one (Any?) -> Any? function chosen by
 * lambdaType. Each branch casts the argument and this_ to the types it needs, then updates relays
 * or view state. Every branch returns Unit except type 5, which returns a new Single for the
 * caller to subscribe. The review list branch wires a whole set of subscriptions at once, all tied
 * to the fragment's lifecycle.
 */
package app.functions

import android.graphics.Bitmap
import app.bitmap2.LongBitmapRecycler
import app.bitmap2.TextDetectOnSubscribe
import app.bitmap2.WithholdingSlipPresenter
import app.combine.ReviewListCombiner
import app.empty.EmptyStateLambda
import app.events.AppStore
import app.home.calendar.ZenneRoAction
import com.trello.rxlifecycle3.android.FragmentEvent as LifecycleEvent
import app.loading.LoadingStateLambda
import app.mapper.RxObservables
import app.predicate.ReviewListFragment
import app.result.Result
import app.review.ReviewItemMapper
import app.reviewhistory.ReviewHistoryViewModel
import app.reviewlist.ErrorHandlingLambda
import app.reviewlist.UiUpdateLambda
import app.rx.RxConsumer
import app.rx.RxFunction
import app.rx.mapping.EventRecycleConsumer
import com.trello.rxlifecycle3.RxLifecycle as LifecycleTransformers
import app.search.ui.SearchViewModel
import app.shopdetail.ShopDetailViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.zennero.UnlistedCalendarItem
import jp.telrelia.app.model.shopdetail.ShopDetailInterface

@Suppress("ClassName")
class ShopCalendarLambda(
    private val lambdaType: Int,
    private val this_: Any
) : (Any?) -> Any?{


    override fun invoke(p1: Any?): Any {
        return when(lambdaType){
            1 -> {
                val not_used = p1 as Unit
                this_ as SearchViewModel
                // The Unit argument is not forwarded; a fresh Unit is pushed to events.
                this_.events.accept(Unit)
                Unit
            }
            2 -> {
                p1 as ShopDetailInterface
                this_ as ShopDetailViewModel
                // Loading is cleared before the detail is published, so observers of the detail
                // already see loading as false.
                this_.isLoading.accept(false)
                this_.shopDetail.accept(p1)
                Unit
            }
            3 -> {
                p1 as Boolean
                this_ as ReviewListFragment

                val reviewListViewModel = this_.reviewListViewModel
                val reviewItems = reviewListViewModel.appStore.reviewListPaging
                    .map(RxFunction(6, ReviewItemMapper(5)))
                // combineLatest emits only after all four sources have emitted at least once, and
                // then again on every later change of any of them.
                val combined = Observable.combineLatest(
                    reviewItems,
                    reviewListViewModel.emptyRelay,
                    reviewListViewModel.refreshingRelay,
                    reviewListViewModel.retryRelay,
                    ReviewListCombiner(7)
                )
                val lifecycleSubject = this_.lifecycleSubject
                val compositeDisposable = this_.compositeDisposable

                // Each chain below ends at the fragment's DESTROY event and is added to
                // compositeDisposable. Calling this branch again would add a second, parallel set
                // of subscriptions.
                RxObservables.observeOnMain(combined)
                    .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
                    .subscribeBy(onNext = UiUpdateLambda(5, this_))
                    .addTo(compositeDisposable)

                val favoriteViewModel = this_.favoriteViewModel
                RxObservables.observeOnMain(favoriteViewModel.appStore.selectedIdsState().hide())
                    .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
                    .subscribe(this_.reviewAdapter.selectionConsumer)
                    .addTo(compositeDisposable)

                // Review list errors pass straight through, while favorite errors are first
                // combined with the visibility signal. The merged stream is then gated by that
                // same signal before reaching the error handler.
                val errors = Observable.merge(
                    this_.reviewListViewModel.errorRelay.hide(),
                    RxObservables.withLatestFiltered(favoriteViewModel.errors.hide(), this_.visibleSignal())
                )
                RxObservables.gateWithBrake(errors, this_.visibleSignal())
                    .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
                    .subscribeBy(onNext = ErrorHandlingLambda(7, this_))
                    .addTo(compositeDisposable)

                // distinctUntilChanged drops repeated equal statuses, so the empty-state handler
                // reacts only to real changes. The loading stream below is filtered the same way.
                val status = this_.reviewListViewModel.statusObservable.distinctUntilChanged()
                RxObservables.observeOnMain(RxObservables.gateWithBrake(status, this_.visibleSignal()))
                    .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
                    .subscribeBy(onNext = EmptyStateLambda(6, this_))
                    .addTo(compositeDisposable)

                val loading = this_.reviewListViewModel.loadingRelay.hide().distinctUntilChanged()
                RxObservables.observeOnMain(RxObservables.gateWithBrake(loading, this_.visibleSignal()))
                    .compose(LifecycleTransformers.bindUntilEvent(lifecycleSubject, LifecycleEvent.DESTROY))
                    .subscribe(RxConsumer(6, LoadingStateLambda(4, this_)))
                    .addTo(compositeDisposable)
                Unit
            }
            4 -> {
                p1 as Result<*, *>
                this_ as ReviewHistoryViewModel
                // Any result, success or failure, only resets the loading states.
                this_.setLoadingStates()
                Unit
            }
            5 -> {
                p1 as Bitmap
                this_ as WithholdingSlipPresenter
                // The Single is built here but not subscribed. doOnEvent fires on both success and
                // error, so the bitmap reaches LongBitmapRecycler whichever way detection ends.
                Single.create(TextDetectOnSubscribe(p1, this_)).doOnEvent(
                    EventRecycleConsumer(
                        7, LongBitmapRecycler(p1)
                    )
                )
            }
            else -> {
                val p1 = p1 as ZenneRoAction.UnlistedLoadStarted
                this_ as AppStore
                // When no calendar item is stored yet, nothing is emitted.
                val unlistedCalendarItem = this_.unlistedCalendarItem.value

                if (unlistedCalendarItem != null){
                    // Emits a new item that copies every count and page field and changes only the
                    // order list.
                    this_.unlistedCalendarItem.accept(
                        UnlistedCalendarItem(
                            unlistedCalendarItem.totalCount,
                            unlistedCalendarItem.notReceivedTotalCount,
                            unlistedCalendarItem.receivedTotalCount,
                            unlistedCalendarItem.currentPage,
                            unlistedCalendarItem.includeAlreadyReceivedItem,
                            unlistedCalendarItem.maxPage,
                            unlistedCalendarItem.orderList.map {
                                // Orders whose orderId equals the action's userId get their
                                // receipt flag flipped. A null flag counts as not set, so null and
                                // false both become true, and true becomes false.
                                if (it.orderId == p1.userId) {
                                    it.withDeliveryReceiptCheckFlag(
                                        it.deliveryReceiptCheckFlg != true
                                    )
                                } else it
                            }
                        )
                    )
                }
               Unit
            }

        }
    }

}
