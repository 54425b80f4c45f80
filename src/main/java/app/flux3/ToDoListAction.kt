package app.flux3

import app.events.HomeViewModelContract
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Cancels the requests of the given action creators whenever the app token changes after the
 * first one, so that no answer for the previous user is dispatched.
 */
class ToDoListAction(creators: List<BaseActionCreator>, appStore: HomeViewModelContract) {

    private val disposables = CompositeDisposable()

    init {
        appStore.observeAppToken()
            .distinctUntilChanged()
            .skip(1)
            .subscribe { creators.forEach { it.clear() } }
            .addTo(disposables)
    }

    fun dispose() {
        disposables.dispose()
    }
}

/** The creator as the one-element list that [ToDoListAction] takes. */
fun BaseActionCreator.toRx(): List<BaseActionCreator> = listOf(this)
