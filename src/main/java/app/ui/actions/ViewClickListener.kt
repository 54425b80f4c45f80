/*
 * Handles clicks for three screens, chosen by type. Type 0 is the search footer: once the fragment
 * sits under the imported DeductionSummary (aliased HomeActivity) with a non-null year, it fetches
 * that year. Type 1 finishes ZenneRoActivity. Any other type loads the Atokara top page in
 * AtokaraActivity's web view. target is cast per type.
 */
package app.ui.actions

import android.view.View
import app.callbacks5.HomeViewModel
import app.util.safeCastAncestor
import app.functions.DeductionSummary as HomeActivity
import app.mapper.buildUrlWithParams
import jp.telrelia.app.R
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class ViewClickListener(val type:Int, val target:Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0->(target as SearchFragment).run {
            // Nothing happens if the view is not inside the home tab root (DeductionSummary).
            safeCastAncestor(HomeActivity::class)?.year?.let {
                (conditionViewModel.value as HomeViewModel).apply {
                    // The flags are set on the activity-shared HomeViewModel before the fetch
                    // starts. Then enabledState goes false, turning errorFlag true until the
                    // loaded handler pushes true.
                    isOneStopLoaded = true
                    isYearSelectorOpen = true
                    homeActionCreator.fetchYearData(it, true)
                }
                (storeViewModel.value as StoreViewModel).enabledState.accept(false)
            }
        }
            1->(target as ZenneRoActivity).finish()
            else ->(target as AtokaraActivity).run {
            // An empty map adds no parameters to the resource URL.
            val url = buildUrlWithParams(this, R.string.url_top_atokara, emptyMap())
            val title = getString(R.string.title_menu_item_atokara)
            updateWebViewType(WebViewTarget.SearchTarget(url,title))
        }
        }
    }
}
