/*
 * Derives a need-login flag for a web-view tab. Once a tab has been pushed into homeTabSubject, it
 * is combined with the store's logged-in stream into loginSubject, which is also exposed as
 * needLoginObservable.
 */
package app.home.webview

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.mapper.BooleanState
import app.mapper.RxObservables
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.model.home.HomeTab

class HomeTabViewModel(val appStore: HomeViewModelContract) : ViewModel() {
    val disposables = CompositeDisposable()
    val homeTabSubject = com.jakewharton.rxrelay2.BehaviorRelay.create<HomeTab.WebView>()
    val loginSubject = com.jakewharton.rxrelay2.BehaviorRelay.create<Boolean>()
    @JvmField
    val needLoginObservable: BooleanState = RxObservables.wrapAsObserve(loginSubject)
    init {
        // No value flows until both sources have emitted, and equal flags in a row are dropped.
        Observable.combineLatest(homeTabSubject, appStore.loggedInObservable(), LoginRequiredCombiner<HomeTab.WebView, Boolean, Boolean>())
            .distinctUntilChanged()
            .subscribe(loginSubject)
            .addTo(disposables)
    }
    override fun onCleared() {
        disposables.dispose()
    }
}
