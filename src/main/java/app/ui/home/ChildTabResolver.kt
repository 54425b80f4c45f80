/*
 * Picks the child tab of a multi-list home tab to show, from saved child tab ids keyed by tab id.
 * It emits the tab once, or emits nothing when the tab has no children, so flatMap callers skip
 * that input.
 */
package app.ui.home

import io.reactivex.Observable
import jp.telrelia.app.model.home.HomeChildTab
import jp.telrelia.app.model.home.HomeTab

internal class ChildTabResolver {

    operator fun invoke(pair: Pair<Map<Int, String>, HomeTab.MultiList>): Observable<HomeChildTab> {
        val (selectedChildTabIds, multiList) = pair
        // A tab with no saved entry gives null here, which no child id matches.
        val id = selectedChildTabIds[multiList.tabId]
        val childTabs = multiList.childTabsList

        // Selected tab, else the default tab, else the first tab
        val tab = childTabs.firstOrNull { tab -> tab.childTabId == id }
            ?: childTabs.firstOrNull { tab -> tab.childTabId == multiList.defaultChildTab }
            ?: childTabs.firstOrNull()
        return if (tab == null)
            Observable.empty()
        else
            Observable.just(tab)
    }
}
