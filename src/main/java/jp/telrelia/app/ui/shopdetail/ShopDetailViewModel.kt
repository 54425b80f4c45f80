/*
 * Connects a shared app store and the shop detail repository to the fragment through three relays.
 * getShopDetail sets loading to true and starts a repository fetch but returns nothing. The result
 * comes back through the store instead: the shop detail and error selections each turn loading off
 * and push into shopDetailRelay or errorRelay. onCleared clears the repository and disposes the
 * store subscriptions.
 */
package jp.telrelia.app.ui.shopdetail

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import extensions.selectError
import extensions.selectShopDetail
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.shopdetail.ShopDetailInterface
import app.shopdetail2.ShopDetailRepository
import repository.ShopDetailRepositoryInterface
import app.events.HomeViewModelContract as AppStore

class ShopDetailViewModel constructor(
    appStore: AppStore,
    shopDetailRepository: ShopDetailRepository
) : ViewModel() {
    private val shopDetailRepository: ShopDetailRepositoryInterface = shopDetailRepository
    private val disposables = CompositeDisposable()
    /**
     * Created with false, so a new subscriber sees "not loading" before any fetch; BehaviorRelay
     * replays the latest value to late subscribers.
     */
    val loadingRelay = BehaviorRelay.createDefault(false)
    val errorRelay = BehaviorRelay.create<ApiException>()
    val shopDetailRelay = BehaviorRelay.create<ShopDetailInterface>()

    init {
        // share() lets both selectors below use one upstream subscription to the store instead of
        // subscribing twice.
        val stateShared = appStore.store
            .share()

        // Listen shop detail state
        disposables.add(
            stateShared
                .selectShopDetail()
                .subscribeBy(onNext = {
                    loadingRelay.accept(false)
                    shopDetailRelay.accept(it)
                })
        )

        // Listen error state
        disposables.add(
            stateShared
                .selectError()
                .subscribeBy(onNext = {
                    loadingRelay.accept(false)
                    errorRelay.accept(it)
                })
        )
    }

    fun getShopDetail(shopId: Long) {
        // Loading is switched off only when the store emits a detail or an error, so a fetch that
        // produces neither leaves the flag true.
        loadingRelay.accept(true)
        shopDetailRepository.fetchShopDetail(shopId)
    }

    override fun onCleared() {
        shopDetailRepository.clear()
        disposables.dispose()
    }
}
