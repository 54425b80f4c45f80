package app.ui.listeners

import androidx.appcompat.widget.SearchView
import app.util.AppUtils
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class SearchSubmitListener(private val activity: AtokaraActivity) : SearchView.m_2 {
    /**
     * a ignores its query; only b starts a search.
     */
    override fun a(query: String?) {
    }

    /**
     * The same steps as AtokaraClickListener kind 0; the search text is read from the search bar,
     * not from query.
     */
    override fun b(query: String?) {
        AppUtils.hideKeyboard(this.activity.binding.atokaraSearchBar)
        this.activity.binding.atokaraSearchBar.clearFocus()
        this.activity.updateWebViewType(
            WebViewTarget.VerificationTarget(
            this.activity,
            this.activity.binding.atokaraSearchBar.query.toString()
        ))
    }
}
