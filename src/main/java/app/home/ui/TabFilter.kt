/*
 * Keeps a tagged result only for its own tab. ((3, r), tab with id 3) emits r, while a different
 * tab id or a null result gives an empty Observable.
 */
package app.home.ui

import app.result.Result
import io.reactivex.Observable
import io.reactivex.ObservableSource
import jp.telrelia.app.model.home.HomeTab

class TabFilter : Function1<Any, ObservableSource<out Result<*, *>>>

{
    override fun invoke(it: Any): ObservableSource<out Result<*, *>> {
        val (a, b) = it as Pair<Pair<Int, Result<*, *>?>, HomeTab>
        val (id, result) = a
        val tabId = b.tabId
        val selected = if (id == tabId) result else null
        return if (selected == null) Observable.empty() else Observable.just(selected)
    }
}
