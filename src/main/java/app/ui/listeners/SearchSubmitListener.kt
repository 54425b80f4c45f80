/*
 * Turns a submitted search bar query into a WebView search on the Atokara screen.
 */
package app.ui.listeners

import androidx.appcompat.widget.SearchView
import app.util.AppUtils
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class SearchSubmitListener(private val activity: AtokaraActivity) : SearchView.OnQueryTextListener {
    /**
     * onQueryTextChange ignores its query; only onQueryTextSubmit starts a search.
     */
    override fun onQueryTextChange(query: String?): Boolean = false.also {
    }

    /**
     * Returning true marks the submit handled so SearchView skips its default action; the search
     * uses the bar's current query text, not the query argument.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = true.also {
        AppUtils.hideKeyboard(this.activity.binding.atokaraSearchBar)
        this.activity.binding.atokaraSearchBar.clearFocus()
        this.activity.updateWebViewType(
            WebViewTarget.VerificationTarget(
            this.activity,
            this.activity.binding.atokaraSearchBar.query.toString()
        ))
    }
}
