/*
 * Holds one order's arguments and the relays the fragment observes. Results from the app store's
 * oneStopApplicationStatusUpdated stream become status, error and loading updates. The fragment
 * sets isLoading to true before calling statusActionCreator.updateApplicationStatus. Each store
 * emission then clears loading, pushes a changed status into applicationStatus, or forwards an API
 * error. Subscriptions made in init end in onCleared.
 */
package jp.telrelia.app.ui.onestop.shop.orderstatus

import actioncreator.OneStopActionCreator
import actioncreator.OneStopActionCreatorImpl
import actioncreator.OneStopOrderActionCreator
import actioncreator.OneStopOrderActionCreatorImpl
import actioncreator.OneStopStatusActionCreator
import actioncreator.OneStopStatusActionCreatorImpl
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import common.CommonActionCreator
import common.CommonActionCreatorImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import rx.apiErrors
import rx.successes
import app.events.HomeViewModelContract as AppStore

@HiltViewModel
class OneStopShopOrderStatusViewModel @Inject constructor(
    oneStopOrderActionCreator : OneStopOrderActionCreatorImpl,
    statusActionCreator : OneStopStatusActionCreatorImpl,
    oneStopActionCreator : OneStopActionCreatorImpl,
    commonActionCreator : CommonActionCreatorImpl,
    appStore : AppStore
) : ViewModel() {

    /**
     * Stays null until the fragment assigns it in onCreate; onStatusClicked returns early while
     * year or orderListItem is null.
     */
    var year : String? = null
    var oneStopOrderList : OneStopOrderListResponseInterface? = null
    var orderListItem : OneStopOrderListItemInterface? = null
    var applyingCompletedShopLimit : Boolean = false

    val oneStopOrderActionCreator : OneStopOrderActionCreator = oneStopOrderActionCreator
    val statusActionCreator : OneStopStatusActionCreator = statusActionCreator
    val oneStopActionCreator : OneStopActionCreator = oneStopActionCreator
    val commonActionCreator : CommonActionCreator = commonActionCreator
    private val compositeDisposable = CompositeDisposable()
    val appStore : AppStore = appStore

    /**
     * Has no initial value; the first value is the status the fragment passes in onCreate.
     */
    val applicationStatus : BehaviorRelay<OneStopApplicationStatus> = BehaviorRelay.create()
    val apiError : PublishRelay<ApiException> = PublishRelay.create()
    /**
     * Starts false so that the fragment's combineLatest can emit right away and the HUD starts
     * hidden.
     */
    val isLoading : BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    init {
        // share() lets the three subscriptions below use one upstream subscription to the store
        // stream. A success equal to the current status is dropped, so a repeat of the same status
        // does not rebuild the fragment's list.
        val result = appStore.oneStopApplicationStatusUpdated().share()

        // 更新後のステータスを反映
        compositeDisposable.add(
            result.successes()
                .filter { status -> status != applicationStatus.value }
                .subscribeBy(onNext = { status -> applicationStatus.accept(status) })
        )
        // API errors are republished to apiError, and the fragment shows them in a dialog while
        // resumed.
        compositeDisposable.add(result.apiErrors().subscribe(apiError))
        // Every emission, success or error, ends loading, which balances the accept(true) in the
        // fragment's onStatusClicked.
        compositeDisposable.add(result.subscribeBy(onNext = { isLoading.accept(false) }))
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        // Of the four injected action creators, only statusActionCreator is disposed here.
        statusActionCreator.dispose()
    }
}
