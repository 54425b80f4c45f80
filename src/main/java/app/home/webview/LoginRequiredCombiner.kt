/*
 * Yields true only when the web-view tab requires login and the logged-in flag is false.
 */
package app.home.webview

import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.home.HomeTab

class LoginRequiredCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val loggedIn = t2 as Boolean
        return ((t1 as HomeTab.WebView).needLoginFlg && !loggedIn) as R
    }
}
