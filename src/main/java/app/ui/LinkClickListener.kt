/*
 * On click, kind 0 opens the coupon page in WebViewActivity from the login screen. Any other kind
 * shows a TelteVoFragment on the search result screen with the current search condition as its
 * argument, then hides that screen's loading indicator.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.mapper.buildUrlWithParams
import app.search.ui.TelteVoFragment
import app.search.ui.SearchResultFragment
import jp.telrelia.app.R
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.webview.WebViewActivity
import jp.telrelia.app.ui.webview.WebViewTarget

class LinkClickListener(private val kind:Int, private val target:Any): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            0 -> {
                val context = target as LoginActivity
                // The URL comes from the string resource with an empty parameter map.
                val url = context.buildUrlWithParams(R.string.url_new_picking_coupon, mapOf<String, String>())
                val webViewTarget = WebViewTarget.CouponTarget(
                    url,
                    context.getString(R.string.general_voucher_label))
                context.startActivity(
                    Intent(context, WebViewActivity::class.java).apply {
                        putExtra("webViewType", webViewTarget)
                        // With SINGLE_TOP, a WebViewActivity already on top gets this intent
                        // through onNewIntent instead of a new instance being started. The URL is
                        // also sent as a separate extra, next to the target.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("EXTRA_NEW_INTENT_URL", url)
                    })
            }
            else -> {
                    val context = target as SearchResultFragment
                    context.onSelected(TelteVoFragment().apply {
                        arguments = Bundle().apply{putSerializable("searchedCondition", context.searchCondition)}
                    })
                    context.dismissLoading()
            }
        }
    }
}
