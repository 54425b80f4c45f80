/*
 * Each public method runs one token store operation on the computation scheduler and turns the
 * outcome into an action for the dispatcher. The subscription is kept in the inherited disposables
 * so it is released along with the creator. The clear methods wait for the Completable to finish
 * and then emit a callable's result. The save methods map the emitted value through the selector-0
 * branch of SwitchingMapper or SwitchingFunction. Calls are independent of each other.
 */
package app.flux

import app.flux2.Action
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import auth.token.TokenStore
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ActionLoader(val dispatcher: ActionRelay, val repository: TokenStore) : BaseActionCreator() {
    fun fetchDefault() {
        // toSingle emits the callable's value only after clearing completes.
        repository.clearAccessToken()
            .subscribeOn(Schedulers.computation())
            .toSingle(DefaultActionCallable())
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
    }

    fun fetchLatest() {
        repository.clearRefreshToken()
            .subscribeOn(Schedulers.computation())
            .toSingle(LatestActionCallable())
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
    }

    fun loadByKey(key: String) {
        // Selector 0 makes SwitchingMapper cast its target to ResultFactoryA, so pairing 0 with
        // another factory fails on the first emission.
        repository.saveRefreshToken(key)
            .subscribeOn(Schedulers.computation())
            .map(SwitchingMapper(0,ResultFactoryA))
            .subscribe { dispatcher.dispatch(it as Action) }
            .addTo(disposables)
    }

    fun loadByToken(token: String) {
        // Selector 0 of SwitchingFunction expects ResultFactoryB, matching the factory passed
        // here.
        repository.saveAccessToken(token)
            .subscribeOn(Schedulers.computation())
            .map(SwitchingFunction(0,ResultFactoryB))
            .subscribe { dispatcher.dispatch(it as Action) }
            .addTo(disposables)
    }
    /**
     * The emitted value must be a String, so "abc" becomes NewsItemClickListener("abc"), and any
     * other type throws ClassCastException.
     */
    object ResultFactoryA : Function1<Any, TokenAction.NewsItemClickListener> {
        override fun invoke(p1: Any) : TokenAction.NewsItemClickListener = TokenAction.NewsItemClickListener(p1 as String)
    }
    /**
     * Wraps a String the same way, so "abc" becomes CountHolder("abc").
     */
    object ResultFactoryB : Function1<Any, TokenAction.CountHolder> {
        override fun invoke(p1: Any) : TokenAction.CountHolder = TokenAction.CountHolder(p1 as String)
    }
}
