/*
 * Builds the one-stop shop list state from the app store. Store errors and shop lists are mirrored
 * into relays. Each shop list is zipped with a successful one-stop status and combined into list
 * items. A non-empty result fires unitSubject at most once per second. All subscriptions, the
 * router and shopListAction are released in onCleared.
 */
package T8

import com.gojuno.koptional.Optional as Event
import B2.ObservableBridge
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import actions.ShopListLoader
import app.onestop.ListItem
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.flux3.toRx
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface
import app.events.HomeViewModelContract
import app.flux3.ToDoListAction

class OneStopViewModel(appStore: HomeViewModelContract, private val router: ShopListLoader): ViewModel() {
    private val disposables = CompositeDisposable()

    private val appStore = appStore
    /**
     * appStoreState and appStoreActions are the same object as appStore; OneStopListCombiner reads
     * the selected year through appStoreState.
     */
    val appStoreState = appStore
    val appStoreActions = appStore

    private val errorSubject = PublishRelay.create<ApiException>()
    /**
     * As a BehaviorRelay it keeps the latest list, so a late subscriber to oneStopShopList gets
     * that list at once.
     */
    private val shopListSubject = BehaviorRelay.create<Event<OneStopShopListResponseInterface>>()
    val oneStopShopList get() = shopListSubject

    val unitSubject = PublishRelay.create<Unit>()
    val shopListAction = ToDoListAction(router.toRx(), appStore)

    init {
        appStore.shopListResult().errorsOf().subscribe(errorSubject)
                .addTo(disposables)
        appStore.oneStopShopList().subscribe(shopListSubject)
                .addTo(disposables)

        val status = BehaviorRelay.create<List<ListItem>>()
        Observables.zip(
                ObservableBridge.wrap(shopListSubject.hide()),
                ObservableBridge.wrap(appStore.oneStopStatus).successValuesOf()
        ).map { (shopList, toDo) ->
            OneStopListCombiner<Any, Any, List<ListItem>>(this).apply(toDo, shopList)
        }.subscribe(status)
                .addTo(disposables)

        // Empty lists, produced when the date, list or numeric year is missing, never fire. After
        // a fire, throttleFirst drops non-empty lists for one second.
        status
            .filter { it.isNotEmpty() }
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = { unitSubject.accept(Unit) })
            .addTo(disposables)
    }

    /** Loads the one-stop shops of the year; the list reaches the store's shop list. */
    fun loadShopList(year: String) = router.loadShopList(year)

    /**
     * Disposing first stops the store subscriptions before the router and action are released.
     */
    override fun onCleared() {
        // dispose
        disposables.dispose()
        router.dispose()
        shopListAction.dispose()
    }
}
