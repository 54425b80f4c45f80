/*
 * Watches the store's app token and hands each change to a ConsumerAdapterC wrapping a
 * CallbackDispatcher over the list. distinctUntilChanged followed by skip(1) ignores the token
 * current at subscription and never fires for repeated values. release, dispose and clear all end
 * the subscription.
 */
package app.flux3

import app.callbacks2.CallbackDispatcher

import app.ui.ConsumerAdapterC

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.rxkotlin.addTo

import app.events.HomeViewModelContract

class AppTokenObserver(
    list: List<Any?>,
    appTokenStore: HomeViewModelContract
) : Releasable {

    private val disposables = CompositeDisposable()

    init {
        appTokenStore.observeAppToken()
            .distinctUntilChanged()
            .skip(1)
            .subscribe(
                ConsumerAdapterC(10, CallbackDispatcher(12, list))
            )
            .addTo(disposables)
    }

    override fun release() {
        disposables.dispose()
    }

    fun dispose() = release()

    fun clear() = release()

}
