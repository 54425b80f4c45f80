package app.flux

import app.flux2.Action
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import auth.token.TokenRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ActionLoader(val dispatcher: ActionRelay, val repository: TokenRepository) : BaseActionCreator(), ZenneRoViewModel {
    /**
     * Runs on the computation scheduler; the subscription is kept in disposables, as in every
     * loader here.
     */
    override fun fetchDefault() {
        repository.defaultAction()
            .subscribeOn(Schedulers.computation())
            .toSingle(DefaultActionCallable())
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
    }

    override fun fetchLatest() {
        repository.latestAction()
            .subscribeOn(Schedulers.computation())
            .toSingle(LatestActionCallable())
            .subscribe(dispatcher::dispatch)
            .addTo(disposables)
    }

    /**
     * Selector 0 pairs with ResultFactoryA; the emitted value must be a String and the result an
     * Action, else ClassCastException.
     */
    fun loadByKey(key: String) {
        repository.keyAction(key)
            .subscribeOn(Schedulers.computation())
            .map(SwitchingMapper(0,ResultFactoryA))
            .subscribe { dispatcher.dispatch(it as Action) }
            .addTo(disposables)
    }

    /**
     * Same as loadByKey but through SwitchingFunction and ResultFactoryB, yielding a CountHolder.
     */
    fun loadByToken(token: String) {
        repository.tokenAction(token)
            .subscribeOn(Schedulers.computation())
            .map(SwitchingFunction(0,ResultFactoryB))
            .subscribe { dispatcher.dispatch(it as Action) }
            .addTo(disposables)
    }
    object ResultFactoryA : Function1<Any, TokenAction.NewsItemClickListener> {
        override fun invoke(p1: Any) : TokenAction.NewsItemClickListener = TokenAction.NewsItemClickListener(p1 as String)
    }
    object ResultFactoryB : Function1<Any, TokenAction.CountHolder> {
        override fun invoke(p1: Any) : TokenAction.CountHolder = TokenAction.CountHolder(p1 as String)
    }
}
