/*
 * Holds the shop detail screen's state in three relays. fetchShopDetail marks loading and sends
 * the request's result to the repository's dispatcher. The relays are fed only by the appStore
 * event stream subscribed in init: a success goes to shopDetailSubject, an error to errorSubject,
 * and each also clears isLoading.
 */
package app.shopdetail

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.mapToApiResult
import app.mapper.errorsOf
import app.mapper.successValuesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.shopdetail.ShopDetailInterface
import shop.ShopRepository

class ShopDetailViewModel(
        appStore: HomeViewModelContract,
        val shopRepository: ShopRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Starts at false, and BehaviorRelay replays the latest value, so each subscriber at once
     * learns the current loading state.
     */
    val isLoading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val errorSubject: BehaviorRelay<ApiException> = BehaviorRelay.create()
    val shopDetailSubject: BehaviorRelay<ShopDetailInterface> = BehaviorRelay.create()
    val shopDetail get() = shopDetailSubject

    init {
        @Suppress("UNCHECKED_CAST")
        val shared = (appStore.events() as Observable<Result<ShopDetailInterface, ApiException>>).share()
        shared.successValuesOf()
                .subscribe { isLoading.accept(false); shopDetailSubject.accept(it) }
                .addTo(disposables)
        shared.errorsOf()
                .subscribe { isLoading.accept(false); errorSubject.accept(it) }
                .addTo(disposables)
    }

    fun fetchShopDetail(shopId: Long) {
        isLoading.accept(true)
        shopRepository.shopApi.fetch(shopId)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .subscribe { shopRepository.dispatcher.dispatch(ShopDetailResult(it)) }
            .addTo(shopRepository.disposables)
    }

    override fun onCleared() {
        shopRepository.cancelAll()
        disposables.dispose()
    }
}
