/*
 * Builds a one-stop state pipeline in init from streams of the app store. API errors feed
 * errorSubject and the shop list feeds a BehaviorRelay. That list, paired with the one-stop
 * status, is mapped by OneStopMapper into a local relay, then filtered by ValuePredicate(5),
 * passed with TimeUnit.SECONDS and a scheduler through h0_2, and handed to OneStopStateHandler.
 * Every subscription goes into one CompositeDisposable, which p() disposes before clearing the
 * repository.
 */
package jp.telrelia.app.ui.main.manage.onestop

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel as g0_2
import androidx.lifecycle.LiveData as t_2

import extensions.RxExtensions

import io.reactivex.Observable as i_2

import java.util.concurrent.TimeUnit

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface

import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2

import app.favorite.OneStopMapper
import onestopstate.OneStopStateHandler

import predicate.ValuePredicate

import shop.ShopRepository
import shop.ShopRepositoryImpl

import app.events.HomeViewModelContract as AppStore

import c4.ListUtils

import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as h
import vc.h0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as m_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap as q_2

class ManageOneStopViewModel(
        appStore: AppStore,
        repository: ShopRepositoryImpl
) : g0_2() {
    private val repository: ShopRepository = repository
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * appStore, cacheStore and stateStore are all assigned the same constructor argument in init.
     */
    private val appStore: AppStore
    private val cacheStore: AppStore
    private val stateStore: AppStore
    private val errorSubject: c_2<ApiException>
    /**
     * A BehaviorRelay hands its latest list to each new subscriber, so the pairing below gets a
     * list even if it subscribes after the list arrived.
     */
    private val shopListSubject: b_2<s4.b_2<OneStopShopListResponseInterface>>
    private val refreshSubject: c_2<Unit>

    private val oneStopShopLoader: t_2

    init {
        this.appStore = appStore
        this.cacheStore = appStore
        this.stateStore = appStore

        errorSubject = c_2.create()
        shopListSubject = b_2.create()
        val stateSubject = b_2.create<Any>()
        refreshSubject = c_2.create()
        oneStopShopLoader = t_2(ListUtils.fromRepository(repository), appStore)

        val errorSource = RxExtensions.toObservable(appStore.apiErrors())
        // These two values are the error and completion callbacks for the three subscriptions that
        // feed the relays.
        val onError = qc.a_2.e
        val onComplete = qc.a_2.c
        disposables.add(errorSource.x(errorSubject, onError, onComplete))

        disposables.add(appStore.oneStopShopList().subscribe(shopListSubject, onError, onComplete))

        // Pairs the latest shop list with the latest one-stop status
        val combined = i_2.g(
                u0_2.h(m_2(shopListSubject)),
                RxExtensions.toStream(u0_2.h(appStore.getOneStopStatus()))
        ) { t1, t2 -> t1 to t2 }

        // stateSubject receives only these mapped pairs and is the sole source of the filtered
        // stream below.
        disposables.add(q_2(combined, OneStopMapper(this)).subscribe(stateSubject, onError, onComplete))

        val filtered = h(stateSubject, ValuePredicate(5))
        val unit = TimeUnit.SECONDS
        val scheduler = hd.a_2.a
        // A null unit or scheduler stops init with a NullPointerException naming the value; unit
        // is the constant TimeUnit.SECONDS, so only the scheduler check can fail.
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        disposables.add(gd.a_2.d(h0_2(filtered, unit, scheduler), OneStopStateHandler(this)))
    }

    override fun p() {
        // Subscriptions are disposed first, then the repository the loader was built from is
        // cleared, then the loader itself is disposed.
        disposables.dispose()
        repository.clear()
        oneStopShopLoader.dispose()
    }
}
