/*
 * Looks up the product list layout saved for a multi-list tab's id and emits it once. When no
 * layout is stored, it emits nothing, so flatMap callers see no new layout.
 */
package app.ui.home

import io.reactivex.Observable
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListLayoutType

internal class LayoutTypeResolver {

    operator fun invoke(pair: Pair<Map<Int, ProductListLayoutType>, HomeTab.MultiList>): Observable<ProductListLayoutType> {
        val (layoutTypes, multiList) = pair

        val tab = layoutTypes[multiList.tabId]
        return if (tab == null)
            Observable.empty()
        else
            Observable.just(tab)
    }
}
